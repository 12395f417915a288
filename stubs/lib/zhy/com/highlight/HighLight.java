/*
 * Keeps the tips in the order they were added, with one shared index. show() adds a full-window
 * overlay to the decor view, and each redraw and each showTip() reads the anchor and layout at
 * that index. Because of this, next() needs isNext() to be true first.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

/**
 * Stand-in for the HighLight tip-overlay library, written from this app's calls: show() lays a
 * dimmed overlay over the activity, lights the anchor and places the tip layout to its right;
 * next() moves to the next added tip, remove() takes the overlay away.
 */
public class HighLight {
    private final Activity activity;
    private final List<Tip> tips = new ArrayList<>();
    private boolean autoRemove = true;
    private int current;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.activity = (Activity) context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight addHighLight(View anchor, int tipLayout, OnRightPosCallback pos, CircleLightShape shape) {
        tips.add(new Tip(anchor, tipLayout, pos, shape));
        return this;
    }

    public void show() {
        overlay = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.drawColor(0xB3000000);
                tips.get(current).shape.draw(canvas, anchorRect());
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setOnClickListener(v -> {
            if (autoRemove) {
                remove();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showTip();
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public boolean isNext() {
        return current < tips.size() - 1;
    }

    public void next() {
        current++;
        showTip();
    }

    public void remove() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void showTip() {
        overlay.removeAllViews();
        Tip tip = tips.get(current);
        View view = LayoutInflater.from(activity).inflate(tip.layout, overlay, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tip.pos.place(anchorRect(), params);
        overlay.addView(view, params);
    }

    private RectF anchorRect() {
        View anchor = tips.get(current).anchor;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
    }

    private static class Tip {
        final View anchor;
        final int layout;
        final OnRightPosCallback pos;
        final CircleLightShape shape;

        Tip(View anchor, int layout, OnRightPosCallback pos, CircleLightShape shape) {
            this.anchor = anchor;
            this.layout = layout;
            this.pos = pos;
            this.shape = shape;
        }
    }
}
