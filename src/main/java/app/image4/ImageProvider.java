package app.image4;

import app.gallery.BitmapLruCache;

/**
 * Contract for indexed bitmap sources: request by id, report finished loads, share a cache, and
 * evict entries.
 */
public interface ImageProvider {

    public void requestImage(ImageProviderRequest request);

    public void onRequestFinished();

    public BitmapLruCache getCache();

    public void evictImage(int imageId);

    public int getCount();
}
