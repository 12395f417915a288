package com.talnotro.hongwai.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import irdevice.ShadowConsumerIrManager;
import irserver.IrCodeServer;

/**
 * Runs the app the way a user does: from the launcher MainActivity, against the stand-in IR-code
 * server on a free port, with the IR emitter's shadow recording what is sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    static IrCodeServer server;
    static Path feedback;

    @BeforeClass
    public static void startServer() throws Exception {
        feedback = Files.createTempFile("feedback", ".txt");
        server = IrCodeServer.start(0, Paths.get("stubs/host/irserver/brands.txt"), feedback);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshApp() {
        Constants.SERVER_URL = "http://localhost:" + server.port() + "/";
        Constants.mac = null;
        RemoteDb db = RemoteDb.getInstance(RuntimeEnvironment.getApplication());
        for (Remote old : db.searAll()) {
            db.delete(old);
        }
        ShadowConsumerIrManager.sent.clear();
    }

    /** Replies still on their way land in this test, not among the next test's sends. */
    @After
    public void drain() throws InterruptedException {
        pause();
    }

    /** A user's moment: replies on their way land. */
    static void pause() throws InterruptedException {
        Thread.sleep(200);
        waitFor(() -> true);
    }

    /** The n-th transmit, once it has gone out. */
    static int[] sent(int n) {
        waitFor(() -> ShadowConsumerIrManager.sent.size() >= n);
        return ShadowConsumerIrManager.sent.get(n - 1);
    }

    static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (server replies come from other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap; the looper runs after it, as ButterKnife's click debouncing needs. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void clickItem(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The intent the activity has started, once it has (waiting for the server if needed). */
    static Intent startedBy(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the activity has started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = startedBy(from);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** "+" on the home screen, then a device type of ChooseActivity: its brand picker. */
    static AddRemoteActivity addRemote(int type) throws ClassNotFoundException {
        grantPhoneState();
        MainActivity main = startMain();
        click(main, R.id.iv_addRemote);
        ChooseActivity choose = next(main);
        clickItem(choose.recyclerView, type);
        return next(choose);
    }

    /** The control screen for a hot brand of the device type, once its models have arrived. */
    static <T extends Activity> T control(int type, String brand) throws ClassNotFoundException {
        AddRemoteActivity picker = addRemote(type);
        RecyclerView hot = picker.findViewById(R.id.RecyclerView);
        waitFor(() -> hot.getVisibility() == View.VISIBLE);
        for (int i = 0; ; i++) {
            if (((TextView) hot.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().equals(brand)) {
                clickItem(hot, i);
                T screen = next(picker);
                waitFor(() -> title(screen).contains("/"));
                return screen;
            }
        }
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolBar_title)).getText().toString();
    }

    /** Closes the tip overlay that power's answer lays over the screen, through its 知道了 button. */
    static void closeTip(Activity screen) {
        click(shown(screen, "知道了"));
        assertNull(shown(screen, "知道了"));
    }

    /** The only view in the window showing the text, or null. */
    static View shown(Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(views.size() <= 1);
        return views.isEmpty() ? null : views.get(0);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    static void clickDialog(int id) {
        click(dialog().findViewById(id));
    }

    static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }
}
