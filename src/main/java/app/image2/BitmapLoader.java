/*
 * Declares loading a Bitmap for a Uri; implementations may throw any Exception.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoader {
    Bitmap loadBitmap(Context context, Uri uri) throws Exception;
}
