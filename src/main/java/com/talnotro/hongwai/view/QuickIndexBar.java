/*
 * Draws the letters A to Z in equal bands down the view and turns a finger's vertical position
 * into one of those letters. onSizeChanged derives the band height and text size that onDraw and
 * onTouchEvent both use, so both rely on the view having been sized first. touchIndex remembers
 * the last reported letter, so a drag reports each new letter once.
 */
package com.talnotro.hongwai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: A-Z drawn top to bottom, each letter in an equal cell of the height.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cellHeight;
    /** Letter under the finger, -1 when not touched. */
    private int touchIndex = -1;
    private OnLetterChangeListen onLetterChangeListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListen onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 520px tall bar gives 20px bands; with a 40px width the text size is min(24,
        // 16) = 16, so each letter fits both its band and the width.
        cellHeight = h / (float) LETTERS.length;
        paint.setTextSize(Math.min(w * 0.6f, cellHeight * 0.8f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Baseline that centres the letter in its cell.
            float y = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    /**
     * Down/move report the letter under the finger when it changes; lifting reports onResert.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Truncation picks the band: y = 45 with 20px bands gives 2, "C"; a finger past
                // the bottom gives 26 or more, which the range check below ignores.
                int index = (int) (event.getY() / cellHeight);
                if (index != touchIndex && index >= 0 && index < LETTERS.length) {
                    touchIndex = index;
                    onLetterChangeListener.onLetterChange(LETTERS[index]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing it lets the next touch on the same letter report again.
                touchIndex = -1;
                onLetterChangeListener.onResert();
                break;
        }
        return true;
    }

    public interface OnLetterChangeListen {
        void onLetterChange(String letter);

        void onResert();
    }
}
