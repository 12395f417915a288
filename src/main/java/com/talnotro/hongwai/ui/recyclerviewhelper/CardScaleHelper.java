package com.talnotro.hongwai.ui.recyclerviewhelper;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 居中缩放: one card snaps to the centre, the side cards peek at both edges and show smaller.
 * Cards are sized here: each item is CARD_WIDTH_RATIO of the RecyclerView's width.
 */
public class CardScaleHelper {
    /** Card width as a fraction of the RecyclerView's width. */
    private static final float CARD_WIDTH_RATIO = 0.8f;
    /** Space on each side of a card, in dp. */
    private static final int CARD_GAP_DP = 4;
    /** Scale of a card one card-width or more away from the centre. */
    private static final float MIN_SCALE = 0.85f;

    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private int mCardWidth;
    private int mCardGap;

    /**
     * 设置初始位置: the card shown in the centre once the carousel is laid out.
     */
    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    /**
     * Needs the LinearLayoutManager (horizontal) already set on the RecyclerView.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mCardGap = (int) (CARD_GAP_DP * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Called before each card is measured, so the width set here is the one used.
                int parentWidth = parent.getLayoutManager().getWidth();
                mCardWidth = (int) (parentWidth * CARD_WIDTH_RATIO);
                view.getLayoutParams().width = mCardWidth;
                // The first and last cards get room to reach the centre.
                int edge = (parentWidth - mCardWidth) / 2;
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = pos == 0 ? edge : mCardGap;
                outRect.right = pos == state.getItemCount() - 1 ? edge : mCardGap;
            }
        });
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScale();
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateScale);
        // After the first layout, centre the starting card.
        recyclerView.post(() -> {
            int offset = (recyclerView.getWidth() - mCardWidth) / 2 - mCardGap;
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(mCurrentItemPos, offset);
        });
    }

    /**
     * Shrinks each card by its distance from the centre, down to MIN_SCALE one card away.
     */
    private void updateScale() {
        float center = mRecyclerView.getWidth() / 2f;
        float pitch = mCardWidth + 2 * mCardGap;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / pitch);
            child.setScaleY(1f - fraction * (1f - MIN_SCALE));
        }
    }
}
