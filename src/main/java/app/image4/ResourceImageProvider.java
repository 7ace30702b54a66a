/*
 * Serves drawable resources by index through ImageLoadTask, checking the shared cache before
 * decoding. Each request runs as its own background task. The task computes a sample size from the
 * resource bounds, reuses a valid cached bitmap for that index if one exists, and otherwise
 * decodes and stores the result. Eviction removes the cached entry for that index.
 */
package app.image4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.gallery.RecyclableBitmap;

public class ResourceImageProvider extends BaseImageProvider {
    private int[] resourceIds;
    /**
     * When false, the computed sample size is ignored and resources decode at full size as
     * ARGB_8888.
     */
    private boolean useInSampleSize;

    public ResourceImageProvider(Context context, int[] resourceIds) {
        // Subsampled decoding is the default.
        this(context, resourceIds, true);
    }

    public ResourceImageProvider(Context context, int[] resourceIds, boolean useInSampleSize) {
        super(context);
        this.useInSampleSize = useInSampleSize;
        this.resourceIds = new int[resourceIds.length];
        System.arraycopy(resourceIds, 0, this.resourceIds, 0, resourceIds.length);
    }

    @Override
    public void evictImage(int imageId) {
        getCache().evict(imageId);
    }

    @Override
    protected void executeRequest(ImageProviderRequest request) {
        new ResourceLoadTask(useInSampleSize).execute(request);
    }

    @Override
    public int getCount() {
        return resourceIds == null ? 0 : resourceIds.length;
    }

    private class ResourceLoadTask extends ImageLoadTask {
        private boolean useInSampleSize;

        public ResourceLoadTask(boolean useInSampleSize) {
            super(ResourceImageProvider.this);
            this.useInSampleSize = useInSampleSize;
        }

        @Override
        protected Bitmap loadBitmap(int id, int sampleSize) {
            Bitmap result = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A valid cached bitmap is returned whatever sample size this request computed, so the
            // first decode's size sticks until eviction.
            if (getCache().get(id) != null && getCache().get(id).isValid()) {
                result = getCache().get(id).getBitmap();
            } else {
                if (useInSampleSize) {
                    options.inSampleSize = sampleSize;
                    result = BitmapFactory.decodeResource(getContext().getResources(), resourceIds[id], options);
                } else {
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    result = BitmapFactory.decodeResource(getContext().getResources(), resourceIds[id], options);
                }
                // Each fresh decode replaces the cache entry for this id.
                getCache().putBitmap(id, new RecyclableBitmap(result));
            }
            return result;
        }

        @Override
        protected BitmapFactory.Options readBounds(int o) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds are read even when the cache will serve the bitmap, because doInBackground
            // calls this before loadBitmap whenever a size is requested.
            BitmapFactory.decodeResource(getContext().getResources(), resourceIds[o], options);
            return options;
        }
    }
}
