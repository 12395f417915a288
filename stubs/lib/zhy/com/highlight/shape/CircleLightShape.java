package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Stand-in (see HighLight): a light circle drawn over the anchor. */
public class CircleLightShape {
    public void draw(Canvas canvas, RectF anchor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(anchor.centerX(), anchor.centerY(), Math.max(anchor.width(), anchor.height()) / 2, paint);
    }
}
