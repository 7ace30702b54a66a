/*
 * Byte-bounded LRU cache of RecyclableBitmap entries keyed by integer position. createForContext
 * sets the limit to an eighth of the memory class and derives a base edge length from it.
 * putBitmap pins each entry it stores. Every removal path, whether eviction, remove or
 * replacement, runs entryRemoved, which unpins the old value and lets it recycle once nothing else
 * holds it.
 */
package app.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import eu.pelravex.vas.util.DeviceUtils;

@SuppressWarnings("WeakerAccess")
public class BitmapLruCache extends LruCache<Integer, RecyclableBitmap> {
    private int baseSize;
    /**
     * Set to baseSize rather than the byte limit, so getCacheSize returns the same edge length as
     * getBaseSize.
     */
    private int cacheSize;

    private BitmapLruCache(int bytes, int baseSize) {
        super(bytes);
        this.baseSize = baseSize;
        cacheSize = baseSize;
    }

    public static BitmapLruCache createForContext(Context context) {
        int memorySize = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        int screenHeight = DeviceUtils.getScreenHeight(context);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // an eighth of the app's memory class, in bytes
        double cacheSize = 1024 * 1024 * memorySize / 8d;
        int deviceSize = Math.min(screenHeight, screenWidth);
        // This is the side of a square 4-byte-per-pixel bitmap that fills the budget. A memory
        // class of 192 gives 25,165,824 bytes; divided by 4 that is 6,291,456, whose square root
        // is 2508, which is then capped by the shorter screen side, for example 1080.
        int designRowByte = (int) Math.sqrt(cacheSize / 4);
        double baseSize = Math.min(designRowByte, deviceSize);
        return new BitmapLruCache((int) cacheSize, (int) baseSize);
    }

    public int getCacheSize() {
        return cacheSize;
    }

    @Override
    protected void entryRemoved(boolean evicted, Integer key, RecyclableBitmap oldValue, RecyclableBitmap newValue) {
        oldValue.setPinned(false);
        oldValue.tryRecycle();
    }

    @Override
    protected int sizeOf(Integer key, RecyclableBitmap value) {
        if (value.isValid()) {
            Bitmap bitmap = value.getBitmap();
            return bitmap.getRowBytes() * bitmap.getHeight();
        } else {
            // An invalid entry counts as 1, LruCache's default unit size, instead of its byte
            // size.
            return super.sizeOf(key, value);
        }
    }

    public void evict(int position){
        RecyclableBitmap recyclable = get(position);

        if(recyclable != null){
            get(position).setPinned(false);

            remove(position);
            recyclable.tryRecycle();
        }
    }

    public void putBitmap(Integer key, RecyclableBitmap value){
        synchronized (this){
            RecyclableBitmap valueFromCache = get(key);
            if (valueFromCache == null || !valueFromCache.isValid()){
                put(key, value);
                value.setPinned(true);
            }
        }
    }

    public int getBaseSize() {
        return baseSize;
    }
}
