/*
 * Drives the home screen and what it opens: the three-card carousel, the saved-devices header and
 * panel, and the plus button leading to the device-type chooser and brand picker. It also covers
 * the back-to-exit flow and the refused phone-state path. save inserts rows before a home screen
 * starts, so that screen sees them, and assertStarts compares a started intent's component. Tests
 * needing a MAC first grant phone state, and the panel also needs storage permission. Without
 * phone state, both entry points stop at a settings dialog.
 */
package com.talnotro.hongwai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.ui.dialog.ExitDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeJobTest extends AppRun {

    /**
     * Uses the application context, so rows land in the same database the screens read.
     */
    static void save(String title, int type, String brandId) {
        Remote remote = new Remote();
        remote.setTitle(title);
        remote.setType(type);
        remote.setBrandId(brandId);
        RemoteDb.getInstance(RuntimeEnvironment.getApplication()).insert(remote);
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsCarouselHeaderAndButtons() {
        MainActivity main = startMain();
        // Each of the three cards must be laid out, not just counted.
        assertEquals(3, main.recyclerview.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(main.recyclerview.findViewHolderForAdapterPosition(i));
        }
        assertEquals("暂无常用设备", main.tv_display.getText().toString());
        assertEquals(View.VISIBLE, main.ndevice.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_setting).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_addRemote).getVisibility());

        // A home screen started after a save switches to the saved-device header, shows the
        // pull-down and hides the empty view.
        save("客厅电视", 1, "2-1");
        MainActivity withRemote = startMain();
        assertEquals("常用设备", withRemote.tv_display.getText().toString());
        assertEquals(View.VISIBLE, withRemote.xiala.getVisibility());
        assertEquals(View.GONE, withRemote.ndevice.getVisibility());
    }

    @Test
    public void plusGetsMacThenDeviceTypeThenPicker() throws Exception {
        grantPhoneState();
        MainActivity main = startMain();
        click(main, R.id.iv_addRemote);
        ChooseActivity choose = next(main);
        // Reaching the chooser means the MAC was fetched; the chooser offers six device types.
        assertNotNull(Constants.mac);
        assertEquals(6, choose.recyclerView.getAdapter().getItemCount());
        clickItem(choose.recyclerView, 4);
        Intent picker = startedBy(choose);
        assertStarts(AddRemoteActivity.class, picker);
        assertEquals(4, picker.getIntExtra("type", -1));
    }

    @Test
    public void bannerCardOpensThePickerOfItsPosition() {
        grantPhoneState();
        MainActivity main = startMain();
        // Card position 1 fetches the MAC and opens the picker with type 1.
        clickItem(main.recyclerview, 1);
        Intent picker = startedBy(main);
        assertNotNull(Constants.mac);
        assertStarts(AddRemoteActivity.class, picker);
        assertEquals(1, picker.getIntExtra("type", -1));
    }

    @Test
    public void bannerCardStillOpensItsPickerWhenHomeResumesBeforeTheMac() {
        grantPhoneState();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The reward video covers the home screen; it comes back while the MAC is on its way.
        assertTrue(main.recyclerview.findViewHolderForAdapterPosition(2).itemView.performClick());
        // Pausing and resuming before the MAC arrives must not drop the pending card click, so the
        // picker still starts with type 2.
        home.pause().resume();
        Intent picker = startedBy(main);
        assertStarts(AddRemoteActivity.class, picker);
        assertEquals(2, picker.getIntExtra("type", -1));
    }

    @Test
    public void savedRemotesPanelAndList() throws Exception {
        save("客厅电视", 1, "2-1");
        save("浴室热水器", 2, "10-5");
        MainActivity main = startMain();
        // The panel starts hidden even when rows are saved.
        assertEquals(View.GONE, main.ll_add_remote.getVisibility());

        // The panel needs a MAC, asked for only with storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.tv_display);
        // Only the first opening waits for the MAC; later header clicks toggle the panel at once.
        waitFor(() -> main.ll_add_remote.getVisibility() == View.VISIBLE);
        click(main.tv_display);
        assertEquals(View.GONE, main.ll_add_remote.getVisibility());
        click(main.tv_display);
        assertEquals(View.VISIBLE, main.ll_add_remote.getVisibility());

        // Row 1 is the second saved remote, the heater, which opens with its own title and
        // brandId.
        clickItem(main.addListRecyclerView, 1);
        HotWaterActivity heater = next(main);
        assertEquals("浴室热水器", heater.getIntent().getStringExtra("title"));
        assertEquals("10-5", heater.getIntent().getStringExtra("brandId"));

        // Back from the heater goes to the saved list. Its row 0 opens the TV, and its back button
        // goes to the chooser.
        click(heater, R.id.toolBar_onBack);
        AddListActivity list = next(heater);
        clickItem(list.recyclerView, 0);
        Intent tv = startedBy(list);
        assertStarts(MovieActivity.class, tv);
        assertEquals("客厅电视", tv.getStringExtra("title"));
        assertEquals("2-1", tv.getStringExtra("brandId"));
        click(list, R.id.toolBar_onBack);
        assertStarts(ChooseActivity.class, startedBy(list));

        // A long press removes a row. The first removal is awaited, and the header stays while one
        // row remains. Removing the last row brings back the empty header.
        assertTrue(main.addListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        waitFor(() -> RemoteDb.getInstance(main).searAll().size() == 1);
        assertEquals("常用设备", main.tv_display.getText().toString());
        assertTrue(main.addListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertEquals(0, RemoteDb.getInstance(main).searAll().size());
        assertEquals("暂无常用设备", main.tv_display.getText().toString());
    }

    @Test
    public void backTwiceAsksThenConfirmCloses() {
        MainActivity main = startMain();
        // The same ACTION_DOWN event is dispatched twice. The first press only shows the toast,
        // the second opens ExitDialog, and confirming that dialog finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(dialog() instanceof ExitDialog);
        clickDialog(R.id.tv_confirm);
        assertTrue(main.isFinishing());
    }

    // Error path: READ_PHONE_STATE refused.

    @Test
    public void refusedPhoneStateAsksForSettingsFromPlusAndCard() {
        // No permission is granted in this test.
        MainActivity main = startMain();
        click(main, R.id.iv_addRemote);
        Dialog plus = dialog();
        assertEquals("权限设置", alertTitle(plus));
        plus.dismiss();
        clickItem(main.recyclerview, 2);
        Dialog card = dialog();
        // Each press builds its own dialog, and neither press starts a screen or sets a MAC.
        assertNotSame(plus, card);
        assertEquals("权限设置", alertTitle(card));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(Constants.mac);
    }

    static String alertTitle(Dialog dialog) {
        // Reads the title view of the support AlertDialog by its appcompat id.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
