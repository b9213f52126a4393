/*
 * Eases a ZoomImageView back into its settle range: a background loop publishes a scale step every
 * 10 ms, and applyZoomStep applies it on the UI thread to the view's scale and offsets, then
 * redraws.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.AsyncTask;

class ZoomAnimationTask extends AsyncTask<Integer, Float, Float> {

  final ZoomImageView view;

  ZoomAnimationTask(ZoomImageView aView) {
    view = aView;
  }

  @Override
  protected Float doInBackground(Integer... params) {
  	return animate(params);
  }

  @Override
  protected void onPostExecute(Float aFloat) {
  	finishAnimation(aFloat);
  }

  @Override
  protected void onProgressUpdate(Float... values) {
    applyZoomStep(values);
  }

  protected void applyZoomStep(Float... s) {
    view.scale += s[0];
    // Shifting by half the size change keeps the image centre fixed, e.g. step -0.1 on a 1000 px
    // wide image moves transX right by 50.
    view.transX -= s[0] * view.imageWidth / 2;
    view.transY -= s[0] * view.imageHeight / 2;
    view.invalidate();
  }

  protected void finishAnimation(Float aFloat) {
    super.onPostExecute(aFloat);
  }

  protected Float animate(Integer[] params) {
  	float step;
  	while (true) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // Argument 0 shrinks by 0.1 while scale is above maxFitScale; any other value grows by 0.05
      // while scale is below minFitScale. The loop ends once the UI thread has applied enough
      // steps.
      if (params[0] == 0) {
        if (view.scale > view.maxFitScale) {
          step = -0.1f;
        } else {
          return -0.1f;
        }
      } else {
        if (view.scale < view.minFitScale) {
          step = 0.05f;
        } else {
          return 0.05f;
        }
      }
      publishProgress(new Float[]{ step });
    }
  }
}
