package irdevice;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's IR emitter (a device): a Robolectric shadow of ConsumerIrManager,
 * switched on for every run in robolectric.properties, so that getSystemService(CONSUMER_IR_SERVICE)
 * gives a manager. Each transmit is recorded as {frequency, mark, space, ...}.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static final List<int[]> sent = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        int[] frame = new int[pattern.length + 1];
        frame[0] = carrierFrequency;
        System.arraycopy(pattern, 0, frame, 1, pattern.length);
        sent.add(frame);
    }
}
