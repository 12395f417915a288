package com.talnotro.hongwai.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundMenuViewTest {
    /** Names of the parts clicked, in order. */
    private final List<String> clicks = new ArrayList<>();
    private RoundMenuView view;

    /** 400 px square, four sectors added as top, right, bottom, left; centre 0.43 wide. */
    @Before
    public void setUp() {
        view = new RoundMenuView(RuntimeEnvironment.getApplication(), null);
        for (String name : new String[]{"top", "right", "bottom", "left"}) {
            RoundMenuView.RoundMenu menu = new RoundMenuView.RoundMenu();
            menu.onClickListener = v -> {
                assertEquals(view, v);
                clicks.add(name);
            };
            view.addRoundMenu(menu);
        }
        view.setCoreMenu(0, 0, 0, 1, 0.43, null, v -> clicks.add("core"));
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void tapsPickSectorClockwiseFromTopAndCentre() {
        assertEquals(400, view.getMeasuredHeight());
        tap(200, 30);
        tap(370, 180);
        tap(220, 370);
        tap(30, 200);
        tap(200, 200);
        assertEquals("[top, right, bottom, left, core]", clicks.toString());
    }

    @Test
    public void cornerOrDragToAnotherPartRunsNothing() {
        tap(5, 5);
        touch(MotionEvent.ACTION_DOWN, 200, 30);
        touch(MotionEvent.ACTION_UP, 370, 200);
        assertEquals("[]", clicks.toString());
    }
}
