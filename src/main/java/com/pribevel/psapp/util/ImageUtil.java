/*
 * Draws text onto a mutable copy of a bitmap, so the caller's bitmap is left unchanged; dp2px
 * turns the dp text size and paddings into pixels using the display density.
 */
package com.pribevel.psapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * Returns a copy of bitmap with text drawn at its bottom right corner. size and the paddings
     * are in dp; null when bitmap is null.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size,
                                               int color, int paddingRight, int paddingBottom) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        // Only the measured width is used, so that the text's right edge lands paddingRight from
        // the bitmap's right edge.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getConfig can return null, and copy needs a config, so ARGB_8888 is used then.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        float x = result.getWidth() - bounds.width() - dp2px(context, paddingRight);
        // y is the text baseline, so descenders can reach into the bottom padding.
        float y = result.getHeight() - dp2px(context, paddingBottom);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    private static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28 px.
        return (int) (dp * scale + 0.5f);
    }
}
