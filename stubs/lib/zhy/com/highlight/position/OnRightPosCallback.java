package zhy.com.highlight.position;

import android.graphics.RectF;
import android.widget.FrameLayout;

/** Stand-in (see HighLight): places the tip to the right of the anchor, offset pixels away. */
public class OnRightPosCallback {
    private final int offset;

    public OnRightPosCallback(int offset) {
        this.offset = offset;
    }

    public void place(RectF anchor, FrameLayout.LayoutParams params) {
        params.leftMargin = (int) anchor.right + offset;
        params.topMargin = (int) anchor.top;
    }
}
