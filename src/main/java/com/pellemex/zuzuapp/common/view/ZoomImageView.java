/*
 * Custom ImageView that draws a Bitmap through a matrix built from one scale factor and an x/y
 * offset, with one-finger drag and two-finger pinch. setBitmap computes a fit scale against a
 * screen-sized area, sets the scale bounds and centres the image; touch handling then changes
 * scale, transX and transY and redraws. The pinch is limited to minScale..maxScale, while
 * minFitScale..maxFitScale is where the image settles, because on finger-up ZoomAnimationTask
 * animates scale back into that range. initialize clears the old bitmap and touch state before a
 * new image is shown.
 */
package com.pellemex.zuzuapp.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("ClickableViewAccessibility")
public class ZoomImageView extends ImageView {

  private Bitmap bitmap;

  /**
   * 1 is drag and 2 is pinch; a second pointer sets 2 and resetTouch sets 1.
   */
  private int touchMode = 1;
  private Matrix drawMatrix = new Matrix();

  float scale = 1f; // 当前图片缩放倍数
  /**
   * These defaults are replaced in the constructor by the display size; the view's measured size
   * is never read.
   */
  private float viewWidth = 720f; // ImageView控件宽、高(720,1230)
  private float viewHeight = 960+270f;
  float imageWidth; // 图片实际宽、高
  float imageHeight;
  /**
   * Top-left corner of the scaled image in view pixels.
   */
  float transX, transY;
  /**
   * -1 means there is no previous point yet, so the first move event only records a position.
   */
  private float lastTouchX = -1f;
  private float lastTouchY = -1f;
  private float touchRawX;
  private float touchRawY;
  private float currentSpacing;
  private float lastSpacing = -1f;
  float maxFitScale; // 图片适应屏幕的最大Scale
  float minFitScale; // 图片适应屏幕的最小Scale
  /**
   * Pinch limits, set to half and double the fit scale.
   */
  private float minScale;
  private float maxScale; // 最大可放大的Scale
  private boolean touchEnabled = true;

  public ZoomImageView(Context context) {
    super(context);
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    viewWidth = displayMetrics.widthPixels;
    // 25 density-scaled pixels are taken off the display height.
    viewHeight = displayMetrics.heightPixels - 25 * displayMetrics.density;
  }

  // 计算图片适应屏幕时最合适的显示尺寸
  private float computeFitScale(float imgWidth, float imgHeight, float viewWidth, float viewHeight) {
    float fitScale = 1f;
    float sx = 0, sy = 0, s = 0;
    // Any zero or negative size returns 1 and leaves the bounds as they were.
    if (imgWidth <= 0 || imgHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return fitScale;
    // For a small image (both sides under a quarter of the view) it returns 1 and fixes the settle
    // range at 1. The pinch limits use the current scale, e.g. 0.5 to 2 after initialize has set
    // scale to 1.
    if (imgWidth < viewWidth / 4f && imgHeight < viewHeight / 4f) { // 如果图片尺寸较小
      minScale = scale / 2;
      maxFitScale = 1;
      maxScale = scale * 2f;
      minFitScale = 1;
    } else {
      // The smaller ratio fits the whole image, e.g. 2000x1000 in 720x1230 gives sx 0.36 and sy
      // 1.23. The fit is then 0.36, the pinch range 0.18 to 0.72 and the settle range 0.36 to
      // 0.54.
      sx = viewWidth / imgWidth;
      sy = viewHeight / imgHeight;
      if (sx > sy) {
        s = sy;
        fitScale = s;
      } else {
        s = sx;
        fitScale = s;
      }
      minScale = s / 2f;
      minFitScale = fitScale;
      maxScale = s * 2f;
      maxFitScale = 1.5f * fitScale;
    }
    return fitScale;
  }

  // 计算两点之间的距离
  private float spacing(MotionEvent event) {
    float x = Math.abs(event.getX(0) - event.getX(1));
    float y = Math.abs(event.getY(0) - event.getY(1));

    return (float) Math.sqrt(x * x + y * y);
  }

  // 重置Touch
  private void resetTouch() {
    // Forgets the last drag point and pinch distance, so the next gesture does not jump by the gap
    // since the previous one.
    lastTouchX = -1;
    lastTouchY = -1;
    lastSpacing = -1f;
    touchMode = 1;
  }

  // 根据缩放比例调整偏移
  private void adjustOffset(float scaleStep) {
    // Growing shifts left and up by half the size change to zoom about the centre, e.g. step 0.02
    // on a 1000 px image moves transX by -10.
    if (scaleStep > 0) { // 如果是放大
      transX -= imageWidth * scaleStep / 2;
      transY -= imageHeight * scaleStep / 2;
    } else { // 如果是缩小
      // scale has already been updated by the caller, so these are the new sizes.
      float scaledWidth = imageWidth * scale;
      float scaledHeight = imageHeight * scale;
      // 调整x坐标
      if (scaledWidth > viewWidth) { // 如果缩小后的图片宽度比屏幕宽
        // dx1 is the overhang past the left edge and dx2 past the right. With both, the image
        // moves right by half the change; with only a left overhang, by the whole change; with no
        // left overhang it stays put.
        float dx1 = -transX;
        float dx2 = scaledWidth - viewWidth + transX;
        if (dx1 > 0 && dx2 > 0) transX -= imageWidth * scaleStep / 2;
        else if (dx1 > 0 && dx2 <= 0) transX -= imageWidth * scaleStep;
      } else {
        transX -= imageWidth * scaleStep / 2;
      }
      // 调整y坐标
      if (scaledHeight > viewHeight) { // 如果缩小后的图片高度比屏幕高
        // The same rule applies vertically, using the top and bottom overhang.
        float dy1 = -transY;
        float dy2 = scaledHeight - viewHeight + transY;
        if (dy1 > 0 && dy2 > 0) transY -= imageHeight * scaleStep / 2;
        else if (dy1 > 0 && dy2 <= 0) transY -= imageHeight * scaleStep;
      } else {
        transY -= imageHeight * scaleStep / 2;
      }
    }
    invalidate();
  }

  // 平移图片
  private void moveImage(float dx, float dy) {
    float scaledWidth = imageWidth * scale;
    float scaledHeight = imageHeight * scale;
    // An image smaller than the view in both directions cannot be dragged.
    if (scaledWidth < viewWidth && scaledHeight < viewHeight) return;

    // An axis moves only while the image overflows on it, and only if the new position leaves no
    // gap at the view edge. A step is refused, not clamped: with transX -10, a drag of +15 is
    // ignored.
    if (scaledWidth > viewWidth) { // 调整x坐标
      if (dx < 0) {
        if (viewWidth - (transX + dx) < scaledWidth) transX += dx;
      } else {
        if (transX + dx < 0) transX += dx;
      }
    }
    if (scaledHeight > viewHeight) { // 调整y坐标
      if (dy < 0) {
        if (viewHeight - (transY + dy) < scaledHeight) transY += dy;
      } else {
        if (transY + dy < 0) transY += dy;
      }
    }
    invalidate();
  }

  // 启动缩放动画
  private void startZoomAnimation(int action) {
    // Each call starts a new task; 0 shrinks and other values grow.
    ZoomAnimationTask task = new ZoomAnimationTask(this);
    task.execute(action);
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    imageWidth = this.bitmap.getWidth();
    imageHeight = this.bitmap.getHeight();
    // Bounds are recomputed for each bitmap, and the small-image case reads the old scale, so
    // initialize should run first.
    scale = computeFitScale(imageWidth, imageHeight, viewWidth, viewHeight);
    // Centres the scaled image, e.g. a 2000x1000 image at 0.36 in 720x1230 gives transX 0 and
    // transY (1230-360)/2 = 435.
    transX = (viewWidth - imageWidth * scale) / 2;
    transY = (viewHeight - imageHeight * scale) / 2;
    postInvalidate(); // 强制更新UI,同步线程中不能用invalidate()
  }

  // 清除上一张图片和缩放状态，显示新图片前调用
  public void initialize() {
    bitmap = null;
    scale = 1f;
    transX = 0;
    transY = 0;
    resetTouch();
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  /**
   * @param ev
   * @see ImageView#dispatchTouchEvent(MotionEvent)
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) return;
    drawMatrix.reset();
    // Scaling comes before translation, so the offsets are in view pixels and are not multiplied
    // by scale.
    drawMatrix.postScale(scale, scale); // 缩放图片
    drawMatrix.postTranslate(transX, transY); // 平移
    canvas.drawBitmap(bitmap, drawMatrix, null);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false with no bitmap, or with touch disabled, leaves the gesture to the parent.
    if (bitmap == null || !touchEnabled) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN: {
        // A second finger starts a pinch and blocks parent interception; a third finger falls back
        // to mode 1, which ACTION_MOVE ignores while more than one pointer is down.
        if (event.getPointerCount() == 2) {
          touchMode = 2;
          getParent().requestDisallowInterceptTouchEvent(true);
        } else {
          touchMode = 1;
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        // Lifting one of two fingers clears state, so the remaining finger's first move only
        // records its position.
        if (event.getPointerCount() == 2) resetTouch();
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        resetTouch();
        break;
      }
      case MotionEvent.ACTION_UP: {
        // On finger-up the parent may intercept again, and a scale outside the settle range is
        // animated back.
        getParent().requestDisallowInterceptTouchEvent(false);
        resetTouch();
        if (scale > maxFitScale) {
          startZoomAnimation(0);
        }
        if (scale < minFitScale) {
          startZoomAnimation(1);
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        if (event.getPointerCount() == 1 && touchMode == 1) {
          touchRawX = event.getRawX();
          touchRawY = event.getRawY();

          if (lastTouchX != -1 || lastTouchY != -1) {
            // While the image overflows horizontally, the parent is blocked only if more than 4 px
            // of image is still hidden in the drag direction; at an edge the parent may take the
            // gesture.
            if (imageWidth * scale > viewWidth) {
              float dx1 = -transX;
              float dx2 = imageWidth * scale - viewWidth + transX;

              if ((touchRawX - lastTouchX) < 0) {
                if (dx2 > 4) {
                  getParent().requestDisallowInterceptTouchEvent(true);
                }
              } else {
                if (dx1 > 4) {
                  getParent().requestDisallowInterceptTouchEvent(true);
                }
              }
            }

            moveImage(touchRawX - lastTouchX, touchRawY - lastTouchY);
          }
          lastTouchX = touchRawX;
          lastTouchY = touchRawY;
        } else if (event.getPointerCount() == 2 && touchMode == 2) {
          float scaleStep;
          currentSpacing = spacing(event);
          // Each pixel of change in finger distance adds 1/250 to scale, e.g. 50 px further apart
          // adds 0.2. A step that would reach maxScale or minScale is dropped, and the first pinch
          // move only stores the distance.
          if (lastSpacing != -1f && scale + (scaleStep = (currentSpacing - lastSpacing) / 250) < maxScale && scale + scaleStep > minScale) {
            scale += scaleStep;
            adjustOffset(scaleStep);
          }
          // Stored even when the step was dropped, so the next step is measured from here.
          lastSpacing = currentSpacing;
        }
        break;
      }
      default:
        break;
    }

    // Every event is consumed once a bitmap is shown and touch is enabled.
    return true;
  }
}
