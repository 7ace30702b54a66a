/*
 * Reference-counted Bitmap holder: acquire and release adjust the count. tryRecycle frees the
 * bitmap only when the count is 0, the holder is not pinned, and it was acquired at least once.
 */
package app.gallery;

import android.graphics.Bitmap;

public class RecyclableBitmap {
    private int refCount = 0;
    private boolean neverUsed = true;
    private Bitmap bitmap;
    private boolean pinned;

    public RecyclableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void release() {
        refCount--;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void recycleBitmap() {
        if (isValid() && !neverUsed) {
            bitmap.recycle();
            // Setting the field to null makes isValid return false from here on.
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void acquire() {
        neverUsed = false;
        refCount++;
    }

    public boolean isValid() {
        return bitmap != null && !bitmap.isRecycled();
    }

    public boolean tryRecycle() {
        if (refCount == 0 && !pinned && !neverUsed) {
            recycleBitmap();
            return true;
        } else {
            return false;
        }
    }
}
