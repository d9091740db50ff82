// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped to rounded corners (radii in px). */
public class DPRoundImageView extends ImageView {
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public DPRoundImageView(Context context) {
        this(context, null);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerTopLeftRadius(int radius) {
        setCorner(0, radius);
    }

    public void setCornerTopRightRadius(int radius) {
        setCorner(2, radius);
    }

    public void setCornerBottomRightRadius(int radius) {
        setCorner(4, radius);
    }

    public void setCornerBottomLeftRadius(int radius) {
        setCorner(6, radius);
    }

    private void setCorner(int index, int radius) {
        radii[index] = radius;
        radii[index + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
