/*
 * Contract for decoding rectangular parts of an image at a sample size, reporting its dimensions,
 * readiness and release.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Bitmap decodeRegion(Rect rect, int sampleSize);

    Point getSize(Context context, Uri uri) throws Exception;

    boolean isReady();

    void recycle();
}
