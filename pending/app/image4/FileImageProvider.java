/*
 * Supplies bitmaps for a fixed list of file paths, one per request index. A request first becomes
 * a sized address built from the path at its index and the screen width, which is queued on the
 * batcher and dispatched. When the batcher reports back, the result's value is taken as a local
 * file path and decoded on a background task. That task then hands the bitmap to the request's
 * receiver.
 */
package app.image4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import operation.binding.ResultListener;

import eu.pelravex.vas.staticcache.DownloadResult2;
import eu.pelravex.vas.staticcache.RequestBatcher;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.staticcache.SizedUrl;

public class FileImageProvider extends BaseImageProvider {
    private String[] filePaths;
    private RequestBatcher<SizedUrl> resourceLoader;

    public FileImageProvider(Context context, String[] files, RequestBatcher<SizedUrl> resourceRequestBatcher) {
        super(context);
        resourceLoader = resourceRequestBatcher;
        filePaths = new String[files.length];
        // The copy keeps later writes to the caller's array from changing which path an index maps
        // to.
        System.arraycopy(files, 0, filePaths, 0, files.length);
    }

    private void loadFile(String filePath, ImageProviderRequest request) {
        new FileLoadTask(filePath, this).execute(request);
    }

    @Override
    public void evictImage(int imageId) {
    }

    @Override
    protected void executeRequest(ImageProviderRequest request) {
        // The index is already known to be in range, because requestImage in the base class drops
        // ids outside 0 to getCount()-1.
        resourceLoader.addCallback(SizedUrl.createIfValid(filePaths[request.getId()], ScreenUtils.getScreenWidth(getContext().getResources())), new LoadResultListener(request));
        // The callback is registered before dispatch so the result for this address has a listener
        // waiting.
        resourceLoader.dispatch();
    }

    @Override
    public int getCount() {
        return filePaths == null ? 0 : filePaths.length;
    }

    private class LoadResultListener implements ResultListener<DownloadResult2<String>> {
        private ImageProviderRequest request;

        public LoadResultListener(ImageProviderRequest request) {
            this.request = request;
        }

        @Override
        public void onResult(DownloadResult2<String> result) {
            // The downloaded value is used directly as the path that FileLoadTask decodes.
            loadFile(result.getValue(), request);
        }
    }

    private static class FileLoadTask extends ImageLoadTask {
        private String filePath;

        public FileLoadTask(String filePath, ImageProvider provider) {
            super(provider);
            this.filePath = filePath;

        }


        @Override
        protected Bitmap loadBitmap(int id, int sampleSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With a sample size of 4, a 2000x1000 file decodes to 500x250.
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(filePath, options);
        }

        @Override
        protected BitmapFactory.Options readBounds(int id) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the dimensions are read here, so no pixel memory is allocated for this pass.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            return options;
        }
    }
}
