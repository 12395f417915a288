package com.talnotro.hongwai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆盘菜单: a square view with a ring of equal sectors (the first centred at the top, the rest
 * clockwise in the order added) around a round centre button.
 */
public class RoundMenuView extends View {
    /** Touch state: nothing pressed, or the centre button; 0.. are ring sectors. */
    private static final int NONE = -2;
    private static final int CORE = -1;
    private static final int DEFAULT_NORMAL_COLOR = Color.WHITE;
    private static final int DEFAULT_SELECT_COLOR = 0xFFD8D8D8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RoundMenu> roundMenus = new ArrayList<>();
    private final float strokeSize;
    private int pressed = NONE;

    private int coreMenuNormalBackgroundColor;
    private int coreMenuStrokeColor;
    private int coreMenuStrokeSize;
    private int coreMenuSelectBackgroundColor;
    private double coreWidth;
    private Bitmap coreBitmap;
    private OnClickListener coreListener;

    public RoundMenuView(Context context) {
        this(context, null);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeSize = getResources().getDisplayMetrics().density;
    }

    /**
     * Adds the next sector clockwise; all sectors share the ring equally.
     */
    public void addRoundMenu(RoundMenu roundMenu) {
        roundMenus.add(roundMenu);
        invalidate();
    }

    /**
     * 中间按钮. Colours are colour values, a transparent one (e.g. 0) means the default;
     * coreWidth is the button's diameter as a fraction of the view's width.
     */
    public void setCoreMenu(int coreMenuNormalBackgroundColor, int coreMenuStrokeColor, int coreMenuStrokeSize,
                            int coreMenuSelectBackgroundColor, double coreWidth, Bitmap coreBitmap,
                            OnClickListener onClickListener) {
        this.coreMenuNormalBackgroundColor = orDefault(coreMenuNormalBackgroundColor, DEFAULT_NORMAL_COLOR);
        this.coreMenuStrokeColor = orDefault(coreMenuStrokeColor, DEFAULT_SELECT_COLOR);
        this.coreMenuStrokeSize = coreMenuStrokeSize;
        this.coreMenuSelectBackgroundColor = orDefault(coreMenuSelectBackgroundColor, DEFAULT_SELECT_COLOR);
        this.coreWidth = coreWidth;
        this.coreBitmap = coreBitmap;
        this.coreListener = onClickListener;
        invalidate();
    }

    private static int orDefault(int color, int defaultColor) {
        return Color.alpha(color) == 0 ? defaultColor : color;
    }

    /** Square: the height follows the width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private float outerRadius() {
        return getWidth() / 2f - strokeSize;
    }

    private float coreRadius() {
        return (float) (getWidth() * coreWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = outerRadius();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / roundMenus.size();
        for (int i = 0; i < roundMenus.size(); i++) {
            RoundMenu menu = roundMenus.get(i);
            // Canvas angles start at 3 o'clock, so the first sector is centred at -90.
            float start = -90 - sweep / 2 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == i ? ContextCompat.getColor(getContext(), menu.selectSolidColor) : DEFAULT_NORMAL_COLOR);
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeSize);
            paint.setColor(ContextCompat.getColor(getContext(), menu.strokeColor));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (menu.icon != null) {
                // The icon points up; rotating it with its sector makes it point outward.
                float iconY = cy - (r + coreRadius()) / 2;
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawBitmap(menu.icon, cx - menu.icon.getWidth() / 2f, iconY - menu.icon.getHeight() / 2f, null);
                canvas.restore();
            }
        }
        if (coreListener != null) {
            float coreR = coreRadius();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == CORE ? coreMenuSelectBackgroundColor : coreMenuNormalBackgroundColor);
            canvas.drawCircle(cx, cy, coreR, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(coreMenuStrokeSize);
            paint.setColor(coreMenuStrokeColor);
            canvas.drawCircle(cx, cy, coreR, paint);
            if (coreBitmap != null) {
                canvas.drawBitmap(coreBitmap, cx - coreBitmap.getWidth() / 2f, cy - coreBitmap.getHeight() / 2f, null);
            }
        }
    }

    /**
     * The part under (x, y): CORE, a sector index, or NONE outside the ring.
     */
    private int partAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        if (coreListener != null && distance <= coreRadius()) {
            return CORE;
        }
        if (distance > outerRadius()) {
            return NONE;
        }
        // Clockwise angle from 12 o'clock, 0..360.
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        double sweep = 360.0 / roundMenus.size();
        return (int) (((angle + sweep / 2 + 360) % 360) / sweep);
    }

    /**
     * A tap (down and up on the same part) runs that part's listener with this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = partAt(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int part = partAt(event.getX(), event.getY());
                if (part == pressed && part == CORE) {
                    coreListener.onClick(this);
                } else if (part == pressed && part >= 0) {
                    roundMenus.get(part).onClickListener.onClick(this);
                }
                pressed = NONE;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = NONE;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * One ring sector. The colours are colour resource ids (e.g. R.color.gray).
     */
    public static class RoundMenu {
        public int selectSolidColor;
        public int strokeColor;
        public Bitmap icon;
        public OnClickListener onClickListener;
    }
}
