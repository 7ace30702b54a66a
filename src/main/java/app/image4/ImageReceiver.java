package app.image4;

import android.graphics.Bitmap;

/**
 * Callback that receives a decoded bitmap together with the id it was requested for.
 */
public interface ImageReceiver {
    public void onBitmapLoaded(int id, Bitmap bitmap);
}
