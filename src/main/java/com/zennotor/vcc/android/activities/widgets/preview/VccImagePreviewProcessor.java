/*
 * Copies raw pixel data from an Image into a reused ARGB_8888 Bitmap and passes that Bitmap to an
 * IScreenRenderer with its position and ratio. The Bitmap is reallocated only on the first call or
 * when the image size changes. Both public methods are synchronized on the processor.
 */
package com.zennotor.vcc.android.activities.widgets.preview;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.zennotor.vcc.android.encoding.jpeg.common.Image;
import com.zennotor.vcc.shared.media.screen.IScreenRenderer;

import java.nio.ByteBuffer;

public class VccImagePreviewProcessor extends BasePreviewProcessor {
  private final IScreenRenderer screenRenderer;

  private Bitmap bitmap;

  public VccImagePreviewProcessor(IScreenRenderer screenRenderer) {
    this.screenRenderer = screenRenderer;
  }

  private boolean isBitmapBufferInvalid(Image sourceBuffer) {
    return bitmap == null ||
        sourceBuffer.width != bitmap.getWidth() ||
        sourceBuffer.height != bitmap.getHeight();
  }

  /**
   * sourceBuffer.pixels must hold at least width*height*4 bytes, for example 1,228,800 for a
   * 640x480 image.
   */
  public synchronized void displayImage(Image sourceBuffer, int positionX, int positionY, float ratio) {
    boolean bitmapInvalid = isBitmapBufferInvalid(sourceBuffer);

    if (bitmapInvalid) {
      bitmap = Bitmap.createBitmap(sourceBuffer.width, sourceBuffer.height, Bitmap.Config.ARGB_8888);
    }

    if (bitmap != null) {
      ByteBuffer outgoingBuffer = ByteBuffer.wrap(sourceBuffer.pixels);
      bitmap.copyPixelsFromBuffer(outgoingBuffer);
    }

    // bitmapInvalid tells the renderer that the Bitmap object is new; otherwise it is the same
    // object with fresh pixels.
    screenRenderer.updateImage(bitmap, bitmapInvalid, positionX, positionY, ratio);
  }

  @Override
  protected Paint getPaint() {
    // A new Paint is built on each call, with filtering so that scaled frames are smoothed.
    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setFilterBitmap(true);
    p.setDither(true);
    return p;
  }

  public synchronized void resetImage() {
    screenRenderer.resetImage();
  }
}
