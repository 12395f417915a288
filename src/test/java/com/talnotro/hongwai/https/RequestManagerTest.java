/*
 * Drives RequestManager's MAC, brand, model, IR-code and feedback requests against a local
 * IrCodeServer. Each request hands a Result to the manager, then Result.get or waitFor idles the
 * main looper until a callback has landed, failing after five seconds. setUp clears Constants.mac
 * and points Constants.SERVER_URL at the server before every test, so each test calls requestMac
 * before asking for brands.
 */
package com.talnotro.hongwai.https;

import android.app.Activity;
import android.os.Looper;

import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.entity.OtherDevice;
import com.talnotro.hongwai.entity.RemoteData;
import com.talnotro.hongwai.entity.RemotePinpai;
import com.talnotro.hongwai.entity.RemoteXinghao;
import com.talnotro.hongwai.listener.OnMacListener;
import com.talnotro.hongwai.listener.OnOtherDeviceListener;
import com.talnotro.hongwai.listener.OnRemoteDataListener;
import com.talnotro.hongwai.listener.OnRemotePinpaiListener;
import com.talnotro.hongwai.listener.OnRemoteXinghaoListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import irserver.IrCodeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * RequestManager against the stand-in IR-code server started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private static IrCodeServer server;
    /**
     * File handed to the server, which feedbackReachesServer polls for the submitted text.
     */
    private static Path feedback;

    /**
     * Records whichever callback fires: the success value, or the error type of a failure.
     */
    private static class Result implements OnMacListener, OnRemotePinpaiListener, OnRemoteXinghaoListener,
            OnRemoteDataListener, OnOtherDeviceListener {
        Object value;
        Integer errorType;

        /**
         * This callback brings no argument, so the value recorded is whatever Constants.mac holds
         * by then; if that is still null, get keeps waiting and times out.
         */
        public void onMacSuccess() { value = Constants.mac; }
        public void onPinpaiSuccess(List<RemotePinpai> list) { value = list; }
        public void onPinpaiFail(int type, String error) { errorType = type; }
        public void onXinghaoSuccess(List<RemoteXinghao> list) { value = list; }
        public void onXinghaoFail(int type, String error) { errorType = type; }
        public void onDataSuccess(RemoteData data) { value = data.getIrdata(); }
        public void onDataFail(int type, String error) { errorType = type; }
        public void onOtherSuccess(OtherDevice device) { value = device.getIrdata(); }
        public void onOtherFail(int type, String error) { errorType = type; }

        /** Waits for the callback and returns the success value (failing the test on an error). */
        @SuppressWarnings("unchecked")
        <T> T get() throws InterruptedException {
            waitFor(() -> value != null || errorType != null);
            // Comparing errorType with null puts the failing type in the assertion message instead
            // of returning a null value.
            assertEquals("error type", null, errorType);
            return (T) value;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        feedback = Files.createTempFile("feedback", ".txt");
        // Port 0 lets the system pick a free port, which setUp reads back through server.port().
        server = IrCodeServer.start(0, Paths.get("stubs/host/irserver/brands.txt"), feedback);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        Files.delete(feedback);
    }

    @Before
    public void setUp() {
        // Clearing the MAC before each test makes every test register again, which the refusal
        // check in the first test relies on.
        Constants.mac = null;
        Constants.SERVER_URL = "http://localhost:" + server.port() + "/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idling the main looper runs callbacks that other threads have posted there; the 20 ms
        // sleep gives the server threads time, and the loop gives up after 5000 ms.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails with this message instead of
        // passing silently.
        assertTrue("callback within 5 s", done.getAsBoolean());
    }

    private static void requestMac() throws InterruptedException {
        Result r = new Result();
        RequestManager.getInstance().requestMAC(RuntimeEnvironment.getApplication(), r);
        assertNotNull(r.get());
    }

    /**
     * Linear search by display name (getBn); a missing brand fails the test instead of returning
     * null.
     */
    private static String idOf(List<RemotePinpai> brands, String name) {
        for (RemotePinpai brand : brands) {
            if (brand.getBn().equals(name)) {
                return brand.getId();
            }
        }
        throw new AssertionError(name + " missing");
    }

    private static List<RemotePinpai> brands(int category) throws InterruptedException {
        Result r = new Result();
        RequestManager.getInstance().requestPinpai(category, r);
        return r.get();
    }

    private static List<RemoteXinghao> models(int category, String brandId) throws InterruptedException {
        Result r = new Result();
        RequestManager.getInstance().requestXinghao(category, brandId, r);
        List<RemoteXinghao> models = r.get();
        // At least two models are needed because irCodeChangesWithModelAndKey compares model 0
        // with model 1.
        assertTrue(models.size() >= 2);
        return models;
    }

    private static String air(String key, String kfid) throws InterruptedException {
        Result r = new Result();
        RequestManager.getInstance().requestData(key, kfid, r);
        return r.get();
    }

    private static String other(String key, String kfid) throws InterruptedException {
        Result r = new Result();
        RequestManager.getInstance().requestOtherDevice(key, kfid, r);
        return r.get();
    }

    @Test
    public void refusedWithoutMacThenBrandsAfterRequestMac() throws Exception {
        Result refused = new Result();
        RequestManager.getInstance().requestPinpai(1, refused);
        // A brand request made before requestMac fails with RequestManager.ERROR_SERVER; after it
        // the same category succeeds.
        waitFor(() -> refused.errorType != null);
        assertEquals(RequestManager.ERROR_SERVER, (int) refused.errorType);

        requestMac();
        idOf(brands(1), "格力");
        idOf(brands(2), "创维");
    }

    @Test
    public void irCodeChangesWithModelAndKey() throws Exception {
        requestMac();
        List<RemoteXinghao> air = models(1, idOf(brands(1), "格力"));
        // The two air keys differ only in their third field (10 versus 11); each code is compared
        // against a changed key and against a changed model, so it must depend on both.
        String code = air("0-1-10-0-0-X", air.get(0).getId());
        assertTrue(code, code.startsWith("38000,9000,4500,"));
        assertNotEquals(code, air("0-1-11-0-0-X", air.get(0).getId()));
        assertNotEquals(code, air("0-1-10-0-0-X", air.get(1).getId()));

        List<RemoteXinghao> tv = models(2, idOf(brands(2), "创维"));
        String power = other("1", tv.get(0).getId());
        assertTrue(power, power.startsWith("38000,9000,4500,"));
        assertNotEquals(power, other("2", tv.get(0).getId()));
        assertNotEquals(power, other("1", tv.get(1).getId()));
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        requestMac();
        // The activity serves as both the context and the third argument of requestFeedBack.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RequestManager.getInstance().requestFeedBack(activity, "空调遥控器很好用", activity);
        waitFor(() -> {
            // The file is reread on every poll; BooleanSupplier cannot throw IOException, so it is
            // wrapped in an AssertionError.
            try {
                return Files.readString(feedback).contains("空调遥控器很好用");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
