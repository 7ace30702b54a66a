/*
 * Draws a Bitmap onto a SurfaceView, scaled to fit without distortion and centred on a black
 * background. drawImage locks the surface canvas, gets the target rectangle from getScaledRect and
 * draws with the Paint from getPaint, which subclasses may override.
 */
package com.zennotor.vcc.android.activities.widgets.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import timber.log.Timber;

public abstract class BasePreviewProcessor {
  /**
   * Scales by the smaller of the width and height factors. Example: a 1000x500 canvas and a
   * 400x400 bitmap give factors 2.5 and 1.25, so height limits the size to 500x500, placed at
   * Rect(250, 0, 750, 500).
   */
  private Rect getScaledRect(Bitmap bm, Canvas canvas) {
    int newWidth = canvas.getWidth();
    int newHeight = canvas.getHeight();

    int width = bm.getWidth();
    int height = bm.getHeight();
    float ratio = (float) width / height;

    float factorHeight = (float) newHeight / height;
    float factorWidth = (float) newWidth / width;
    int containerToCanvasClientRectBottomMargin;
    int containerToCanvasClientRectRightMargin;

    if (factorWidth < factorHeight) {
      // Despite their names, the ...BottomMargin and ...RightMargin variables hold the scaled
      // height and width.
      containerToCanvasClientRectBottomMargin = (int) (newWidth / ratio);
      containerToCanvasClientRectRightMargin = newWidth;
    } else {
      containerToCanvasClientRectRightMargin = (int) (newHeight * ratio);
      containerToCanvasClientRectBottomMargin = newHeight;
    }

    int containerToCanvasClientRectTopMargin = (newHeight - containerToCanvasClientRectBottomMargin) / 2;
    int containerToCanvasClientRectLeftMargin = (newWidth - containerToCanvasClientRectRightMargin) / 2;

    return new Rect(
        containerToCanvasClientRectLeftMargin,
        containerToCanvasClientRectTopMargin,
        containerToCanvasClientRectLeftMargin + containerToCanvasClientRectRightMargin,
        containerToCanvasClientRectTopMargin + containerToCanvasClientRectBottomMargin);
  }

  protected void drawImage(SurfaceView surfaceView, Bitmap bitmap) {
    synchronized (surfaceView) {
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      Canvas canvas = null;

      try {
        // lockCanvas returns null while the surface is unavailable, and the frame is then skipped.
        canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
          canvas.drawColor(Color.BLACK);
          Rect canvasRect = getScaledRect(bitmap, canvas);

          canvas.drawBitmap(bitmap, null, canvasRect, getPaint());
        }
      } catch (Exception e) {
        Timber.e(e, "BasePreviewProcessor.drawImage.error");
      } finally {
        // The unlock runs even after a failed draw, so the canvas is always released once locked.
        if (canvas != null) {
          surfaceHolder.unlockCanvasAndPost(canvas);
        }
      }
    }
  }

  protected Paint getPaint() {
    return null;
  }
}
