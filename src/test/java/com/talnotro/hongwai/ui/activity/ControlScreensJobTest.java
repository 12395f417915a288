/*
 * Exercises each device control screen through AppRun helpers and a shadowed infrared manager
 * whose static list records transmitted frames. A test opens a screen for a type and brand, then
 * calls probe to press power before power-on and answers the dialog. Yes saves the remote, and no
 * moves on to the brand's next model. Later keys are checked by decoding the key byte of recorded
 * frames with key, and power-off by assertPowerOffSendsPower. The list grows with every transmit,
 * so each index passed to sent(n) must match the order of the presses.
 */
package com.talnotro.hongwai.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import irdevice.ShadowConsumerIrManager;

/** The TV, water heater, sound, projector and fan screens. */
public class ControlScreensJobTest extends AppRun {
    /**
     * Aliases the shadow's static list, so its size and indices count the frames sent so far.
     */
    static final List<int[]> sent = ShadowConsumerIrManager.sent;

    @Test
    public void tvTurnsOnWithTipAndDrivesDpadAndDigits() throws Exception {
        MovieActivity tv = control(1, "创维");
        assertEquals("创维电视(1/2)", title(tv));
        // The first power press sends the first model's code and opens the yes/no dialog.
        probe(tv);
        clickDialog(R.id.tv_yes);
        assertSaved(tv, 1, "创维电视");
        assertTrue(shows(tv, "遥控器添加成功"));
        closeTip(tv);

        click(tv, R.id.rl_123);
        assertEquals(View.VISIBLE, tv.mRlShuzi.getVisibility());
        // Position 4 of the digit grid must send key 20.
        clickItem(tv.recyclerView, 4);
        assertEquals(20, key(sent(2)));
        click(tv, R.id.rl_close);
        assertEquals(View.VISIBLE, tv.mRlVisible.getVisibility());
        assertEquals(View.GONE, tv.mRlShuzi.getVisibility());

        // Fractions 0.5 and 0.9 land in the bottom sector of the round menu.
        tap(tv.roundMenuView, 0.5f, 0.9f);
        assertEquals("the bottom sector sends 向下键", 14, key(sent(3)));
        assertPowerOffSendsPower(tv, 4);
    }

    @Test
    public void waterHeaterTriesTheNextModelThenSendsKeysAndRenamesWithItsBrand() throws Exception {
        HotWaterActivity water = control(2, "澳柯玛");
        // Keeps the first model's power code to compare with the second model's.
        int[] first = probe(water);
        // Answering no moves to model 2 of 2, shows that in the title and displays the no-response
        // message.
        clickDialog(R.id.tv_no);
        assertEquals("澳柯玛热水器(2/2)", title(water));
        assertTrue(shows(water, "设备没有响应"));
        int[] power = probe(water);
        // The second model must send a different power code.
        assertFalse(Arrays.equals(first, power));
        clickDialog(R.id.tv_yes);
        assertSaved(water, 2, "澳柯玛热水器");
        assertEquals("ON", water.mTvSheshidu.getText().toString());

        click(water, R.id.tv_add);
        // Raising the temperature sends frame 3 on a 38000 carrier with key 5, and that frame must
        // differ from the power frame.
        int[] warmer = sent(3);
        assertEquals(38000, warmer[0]);
        assertEquals(5, key(warmer));
        assertFalse(Arrays.equals(power, warmer));
        assertPowerOffSendsPower(water, 4);
        // Pressing power again and answering yes must keep the single saved row rather than add a
        // second one.
        click(water, R.id.rl_power);
        clickDialog(R.id.tv_yes);
        assertEquals(1, RemoteDb.getInstance(water).searAll().size());

        // The settings button passes the title and brandId on to the rename screen.
        click(water, R.id.toolBar_setting);
        Intent edit = startedBy(water);
        assertEquals(editActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("澳柯玛热水器", edit.getStringExtra("title"));
        assertEquals(water.getIntent().getStringExtra("brandId"), edit.getStringExtra("brandId"));
    }

    @Test
    public void soundTurnsOnAndMutes() throws Exception {
        SoundActivity sound = control(3, "漫步者");
        assertEquals("漫步者音响(1/2)", title(sound));
        probe(sound);
        clickDialog(R.id.tv_yes);
        assertSaved(sound, 3, "漫步者音响");
        click(sound, R.id.rl_jingyin);
        assertEquals(3, key(sent(2)));
    }

    @Test
    public void projectorTurnsOnAndSendsTheDpadCentre() throws Exception {
        ProjctorActivity projector = control(4, "爱普生");
        assertEquals("爱普生投影仪(1/2)", title(projector));
        probe(projector);
        clickDialog(R.id.tv_yes);
        assertSaved(projector, 4, "爱普生投影仪");
        pause();
        // After the pause, only the probe's frame is in the list.
        assertEquals("power is not sent again after yes", 1, sent.size());
        // The centre of the round menu sends key 8.
        tap(projector.roundMenuView, 0.5f, 0.5f);
        assertEquals(8, key(sent(2)));

        click(projector, R.id.toolBar_setting);
        assertEquals(projector.getIntent().getStringExtra("brandId"), startedBy(projector).getStringExtra("brandId"));
    }

    @Test
    public void fanTurnsOnAndSetsTheTimer() throws Exception {
        FunActivity fan = control(5, "美的");
        assertEquals("美的风扇(1/2)", title(fan));
        probe(fan);
        clickDialog(R.id.tv_yes);
        assertSaved(fan, 5, "美的风扇");
        assertEquals("ON", fan.mTvPower.getText().toString());
        assertEquals(View.VISIBLE, fan.llWind.getVisibility());
        click(fan, R.id.rl_timing);
        assertEquals(2, key(sent(2)));
        assertEquals("2", fan.mTvTiming.getText().toString());
        // Each wind press sends one frame (3, 4 and 5). Reading them in turn keeps the indices
        // aligned, so the wind-class press becomes frame 6.
        for (int i = 0; i < 3; i++) {
            click(fan, R.id.rl_wind);
            sent(3 + i);
        }
        click(fan, R.id.rl_windclass);
        assertEquals("wind class after three wind speeds", 5, key(sent(6)));
        assertPowerOffSendsPower(fan, 7);
    }

    @Test
    public void closedScreensLeaveTheEventBus() {
        // Each screen is created, resumed and destroyed, and none may stay registered with the
        // default EventBus after destroy.
        for (Class<? extends Activity> type : Arrays.asList(AirActivity.class, MovieActivity.class,
                SoundActivity.class, ProjctorActivity.class, FunActivity.class, GuidePagerActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            screen.destroy();
            assertFalse(type.getSimpleName(), EventBus.getDefault().isRegistered(screen.get()));
        }
    }

    @Test
    public void keysBeforePowerOnGiveThePrompt() throws Exception {
        MovieActivity tv = control(1, "索尼");
        // Before power-on, the AV key opens the prompt dialog and the digit key leaves the pad
        // hidden. The round menu shows the prompt as a toast instead.
        click(tv, R.id.rl_av);
        assertEquals("请先开启遥控器", dialogText());
        click(tv, R.id.rl_123);
        assertEquals(View.GONE, tv.mRlShuzi.getVisibility());
        tap(tv.roundMenuView, 0.5f, 0.5f);
        assertEquals("请先开启遥控器", ShadowToast.getTextOfLatestToast());
        pause();
        // None of these presses may transmit.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void powerWhileOnAsksToShutDownAndConfirmingSendsPowerAndTurnsOff() throws Exception {
        SoundActivity sound = control(3, "惠威");
        probe(sound);
        clickDialog(R.id.tv_yes);
        click(sound, R.id.rl_xinhao);
        sent(2);
        assertPowerOffSendsPower(sound, 3);
        // Once the screen is off, keys again need power-on first.
        click(sound, R.id.tv_add);
        assertEquals("请先开启遥控器", dialogText());
    }

    @Test
    public void modelCounterWrapsToTheFirstModel() throws Exception {
        FunActivity fan = control(5, "艾美特");
        int[] first = probe(fan);
        clickDialog(R.id.tv_no);
        probe(fan);
        clickDialog(R.id.tv_no);
        // The brand has two models, so two noes wrap the counter back to 1/2, and the next probe
        // repeats the first model's code.
        assertEquals("艾美特风扇(1/2)", title(fan));
        assertArrayEquals(first, probe(fan));
    }

    /**
     * Power before power-on sends the model's preloaded power code and asks for it again; a
     * user's moment before and after lets those replies land.
     */
    static int[] probe(Activity screen) throws InterruptedException {
        pause();
        // n counts the frames already recorded, so sent(n + 1) is the frame this power press
        // sends.
        int n = sent.size();
        click(screen, R.id.rl_power);
        int[] code = sent(n + 1);
        pause();
        return code;
    }

    /** The key byte of an NEC-style frame {38000, 9000, 4500, mark, space, ...}: its third byte. */
    static int key(int[] frame) {
        // Reads the third byte least significant bit first, from the space after each mark. Bit
        // b's space sits at index 4 + 2 × (16 + b), so bit 0 is at 36 and bit 7 at 50. A 1690
        // space counts as 1 and any other as 0. Key 20 means 1690 spaces at bits 2 and 4 only.
        int key = 0;
        for (int bit = 0; bit < 8; bit++) {
            key |= (frame[4 + 2 * (16 + bit)] == 1690 ? 1 : 0) << bit;
        }
        return key;
    }

    /** Power on a started screen, confirmed: the n-th transmit is the power code. */
    static void assertPowerOffSendsPower(Activity screen, int n) {
        // Power while on asks to shut down, and confirming must send key 1, the power code, as
        // frame n.
        click(screen, R.id.rl_power);
        clickDialog(R.id.tv_confirm);
        assertEquals("the power code, not the last key's", 1, key(sent(n)));
    }

    static void assertSaved(Activity screen, int type, String title) {
        assertEquals(title, title(screen));
        // Exactly one row must exist, typed and titled as the screen shows and carrying the
        // brandId the screen was opened with.
        List<Remote> saved = RemoteDb.getInstance(screen).searAll();
        assertEquals(1, saved.size());
        assertEquals(type, saved.get(0).getType());
        assertEquals(title, saved.get(0).getTitle());
        assertEquals(screen.getIntent().getStringExtra("brandId"), saved.get(0).getBrandId());
    }

    /** A tap at a point given as fractions of the view's size. */
    static void tap(View view, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events use time 0 and are recycled after dispatch, returning each obtained
            // event to the pool.
            MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() * x, view.getHeight() * y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        waitFor(() -> true);
    }

    static boolean shows(Activity screen, String text) {
        // True when shown finds a view with this text.
        return shown(screen, text) != null;
    }
}
