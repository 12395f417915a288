package com.talnotro.hongwai.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickIndexBarTest {
    /** Letters reported, and "reset" for each onResert. */
    private final List<String> calls = new ArrayList<>();

    /** 26 letters in 260 px: one letter every 10 px. */
    private QuickIndexBar newBar() {
        QuickIndexBar bar = new QuickIndexBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 40, 260);
        bar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {
            @Override
            public void onLetterChange(String letter) {
                calls.add(letter);
            }

            @Override
            public void onResert() {
                calls.add("reset");
            }
        });
        return bar;
    }

    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 20, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void reportsLetterUnderFingerOnceAndResetsOnLift() {
        QuickIndexBar bar = newBar();
        touch(bar, MotionEvent.ACTION_DOWN, 1);
        touch(bar, MotionEvent.ACTION_MOVE, 25);
        touch(bar, MotionEvent.ACTION_MOVE, 28);
        touch(bar, MotionEvent.ACTION_MOVE, 255);
        touch(bar, MotionEvent.ACTION_UP, 255);
        assertEquals("[A, C, Z, reset]", calls.toString());
    }

    @Test
    public void cancelAlsoResetsAndNextTouchReportsAgain() {
        QuickIndexBar bar = newBar();
        touch(bar, MotionEvent.ACTION_DOWN, 135);
        touch(bar, MotionEvent.ACTION_CANCEL, 135);
        touch(bar, MotionEvent.ACTION_DOWN, 135);
        assertEquals("[N, reset, N]", calls.toString());
    }
}
