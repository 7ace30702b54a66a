/*
 * Shows screen-sharing bitmaps in a registered ScreenSharingView and refreshes the ImageAttacher
 * when needed. View changes are queued with post so they run on the view's thread. Each queued
 * task checks the view again, because cleanup can clear it in the meantime. Before
 * registerViewAndAttacher is called, or after cleanup, the image calls only log a warning and
 * setVisibility does nothing.
 */
package com.zennotor.vcc.shared.media.screen;

import android.graphics.Bitmap;
import android.view.View;

import attach.ImageAttacher;

import timber.log.Timber;

public class ScreenRenderer implements IScreenImageRenderer {

    ScreenSharingView screenSharingView;
    ImageAttacher imageAttacher;

    @Override
    public void cleanup() {
        screenSharingView = null;
        imageAttacher = null;
    }

    @Override
    public boolean isVisible() {
        // Returns false when no view is registered, and also when the view is INVISIBLE or GONE.
        return screenSharingView != null && screenSharingView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void registerViewAndAttacher(ScreenSharingView screenSharingView, ImageAttacher imageAttacher) {
        Timber.d("register, view: %s", screenSharingView);
        this.screenSharingView = screenSharingView;
        this.imageAttacher = imageAttacher;
    }

    @Override
    public void resetImage() {
        Timber.d("resetImage");

        if (screenSharingView != null && imageAttacher != null) {
            screenSharingView.post(new Runnable() {
                @Override
                public void run() {
                    if (null != screenSharingView) {
                        // A 1x1 ARGB bitmap replaces the last frame instead of null, and then the
                        // attacher is told to update.
                        Bitmap oneByOneImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        screenSharingView.setImageBitmap(oneByOneImage);
                        imageAttacher.update();
                    }
                }
            });
        } else {
            Timber.w("resetImage, screenSharingView: %s, imageAttacher: %s", screenSharingView, imageAttacher);
        }
    }

    @Override
    public void setVisibility(final boolean isVisible) {
        Timber.d("setVisibility, isVisible: %s", isVisible);

        if (screenSharingView == null) {
            return;
        }

        screenSharingView.post(new Runnable() {
            @Override
            public void run() {
                if (screenSharingView != null) {
                    if (isVisible) {
                        // bringToFront keeps the shared screen above sibling views. Hiding uses
                        // GONE, so the view takes no layout space.
                        screenSharingView.setVisibility(View.VISIBLE);
                        screenSharingView.bringToFront();
                    } else {
                        screenSharingView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void updateImage(final Bitmap bitmap, final boolean isBufferInvalid, int frameOffsetX, int frameOffsetY, float frameToReferenceScaleRatio) {

        if (screenSharingView != null && imageAttacher != null) {
            // The offset and scale go to the view at once on the calling thread, while the bitmap
            // is set later in the posted task.
            screenSharingView.setFrameOffset(frameOffsetX, frameOffsetY, frameToReferenceScaleRatio);
            screenSharingView.post(new Runnable() {
                @Override
                public void run() {
                    if (screenSharingView == null) {
                        return;
                    }

                    screenSharingView.setImageBitmap(bitmap);
                    // The attacher is updated only when the caller flags the buffer as invalid.
                    if (isBufferInvalid) {
                        imageAttacher.update();
                    }
                }
            });
        } else {
            Timber.w("updateImage, screenSharingView: %s, imageAttacher: %s", screenSharingView, imageAttacher);
        }
    }
}
