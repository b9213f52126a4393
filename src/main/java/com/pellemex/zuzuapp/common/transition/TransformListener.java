package com.pellemex.zuzuapp.common.transition;

/**
 * Callback giving transition progress as a percent along with the target width and height.
 */
interface TransformListener {
     void onTransform(float percent, float finalWidth, float finalHeight);
}
