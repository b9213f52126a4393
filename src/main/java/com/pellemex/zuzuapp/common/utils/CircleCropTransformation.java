/*
 * Glide transformation that cuts the largest centred square out of the source and paints it as an
 * anti-aliased circle onto a bitmap of that square's size. The requested outWidth and outHeight
 * are ignored, so the output side always equals the shorter source side. getId returns the class
 * name, so every instance shares one cache key.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    private static Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // Example: a 300x200 source gives size 200, with the crop starting at x = 50, y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap toRound = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // Reuses a pooled ARGB_8888 bitmap of exactly size x size when Glide has one, and
        // allocates a new one otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toRound, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // The circle is centred at (r, r) with radius r, so it touches all four edges of the
        // square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
