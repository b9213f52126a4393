/*
 * Holds the geometry for an image transition: start and end bounds, start and end clip rectangles,
 * a focus point, two size values and the destination scale type.
 */
package com.pellemex.zuzuapp.common.transition;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransitionInfo {

    RectF startBounds = new RectF();
    RectF endBounds = new RectF();
    RectF startClip = new RectF();
    RectF endClip = new RectF();
    PointF focusPoint = new PointF();
    float scale;
    float finalScale;

    public ImageTransitionInfo(RectF sourceBounds, RectF destBounds, RectF startClip, RectF endClip, PointF totalFocusPoint,
                               float sourceWidth, float destWidth, ImageView.ScaleType destScaleType) {
        // RectF.set and PointF.set copy coordinates into this object's own instances, so later
        // changes to the caller's objects do not affect it.
        startBounds.set(sourceBounds);
        endBounds.set(destBounds);
        this.startClip.set(startClip);
        // scale is taken from sourceWidth and finalScale from destWidth, exactly as passed in.
        scale = sourceWidth;
        scaleType = destScaleType;
        finalScale = destWidth;
        this.endClip.set(endClip);
        focusPoint.set(totalFocusPoint);
    }

    ImageView.ScaleType scaleType;
}
