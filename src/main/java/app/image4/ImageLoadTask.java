/*
 * Decodes one request's bitmap off the UI thread. When the request gives a target size, it first
 * reads the image bounds and picks a subsampling factor, then applies the request's extra
 * subsampling. The subclass's loadBitmap performs the decode. Back on the UI thread, the bitmap
 * goes to the receiver and the provider is told its slot is free. Only the first request in params
 * is used.
 */
package app.image4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

public abstract class ImageLoadTask extends AsyncTask<ImageProviderRequest, Void, Bitmap> {
    private ImageProvider provider;
    private int requestId;
    private ImageReceiver receiver;

    public ImageLoadTask(ImageProvider provider) {
        this.provider = provider;
    }

    protected abstract Bitmap loadBitmap(int id, int sampleSize);

    protected abstract BitmapFactory.Options readBounds(int id);

    @Override
    protected Bitmap doInBackground(ImageProviderRequest... params) {
        Bitmap result = null;
        if (params != null && params.length >= 1) {
            ImageProviderRequest request = params[0];
            requestId = request.getId();
            receiver = request.getReceiver();
            int outWidth = request.getWidth();
            int outHeight = request.getHeight();
            int sampleSize = 1;
            // When both target sizes are zero, no bounds are read and the image decodes at sample
            // size 1.
            if (outWidth != 0 || outHeight != 0) {
                BitmapFactory.Options options = readBounds(requestId);
                int width = options.outWidth;
                int height = options.outHeight;
                // grow the sample size while the scaled image still covers the requested size
                while (width / sampleSize >= outWidth && height / sampleSize >= outHeight) {
                    sampleSize++;
                }
                int deltaSubSampling = request.getExtraSubSampling();
                if (deltaSubSampling != 0) {
                    // From 4, an extra of -2 gives 2, while -5 gives -1, which is rejected and
                    // leaves 4.
                    int adjustedSampleSize = sampleSize + deltaSubSampling;
                    if (adjustedSampleSize >= 0) {
                        sampleSize = adjustedSampleSize;
                    }
                }
            }
            result = loadBitmap(requestId, sampleSize);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        receiver.onBitmapLoaded(requestId, bitmap);
        // The receiver gets the bitmap before the slot is released.
        provider.onRequestFinished();
    }
}
