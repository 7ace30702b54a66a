/*
 * Supplies a drawable loaded from a file path, which is kept as a string so it can be parcelled.
 * The path comes from a Uri, from a parcel, or from Base64 text (raw bytes are first encoded to
 * Base64) that is written to the app cache directory under a name derived from the text's hash.
 * getDrawable loads the bitmap once, caches it and records its size, and getSizeKb triggers that
 * load on its first call. Only the path crosses a parcel, so the drawable and size are computed
 * again after unparcelling.
 */
package eu.pelravex.vas.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.TextChecks;
import unnamed.ImageUtils;
import unnamed.StreamUtils;

public class FileDrawableProvider implements DrawableWithSizeProvider {

    public static final Parcelable.Creator<FileDrawableProvider> CREATOR = new ClassParcelableCreator<FileDrawableProvider>(FileDrawableProvider.class);

    private String location;

    private Drawable drawable;

    /**
     * -1 means the size has not been computed yet; 0 means the load failed or there was nothing to
     * load.
     */
    private int sizeKb = -1;

    public FileDrawableProvider(Uri location) {
        if (location != null) {
            this.location = location.toString();
        }
    }

    public FileDrawableProvider(Parcel parcel) {
        location = parcel.readString();
    }

    public FileDrawableProvider(String stringAsBase64, Context context) {
        if (TextChecks.isNotEmpty((CharSequence) stringAsBase64)) {
            InputStream is = null;
            try {
                File cacheDir = context.getCacheDir();
                is = ImageUtils.decodeBase64Stream(stringAsBase64);

                int hashcode = stringAsBase64.hashCode();
                // Math.abs(Integer.MIN_VALUE) stays negative, so that value is mapped to MAX_VALUE
                // first. For example, a hash of -42 gives the name "42". Identical text always
                // maps to the same name.
                hashcode = hashcode == Integer.MIN_VALUE ? Integer.MAX_VALUE : hashcode;
                int absoluteHashket = Math.abs(hashcode);

                File directory = new File(cacheDir, Integer.toString(absoluteHashket));
                // location is set before the copy, so if the copy fails, handleError clears it
                // again.
                location = directory.getPath();
                StreamUtils.copyToFile(is, directory);
            } catch (IOException e) {
                handleError(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        handleError(e);
                    }
                }
            }
        }
    }

    public FileDrawableProvider(byte[] bytes, Context context) {
        this(Base64.encodeToString(bytes, Base64.DEFAULT), context);
    }

    /**
     * Clearing location makes getDrawable return null and makes toString return an empty string
     * for input that failed to decode.
     */
    private void handleError(Exception e) {
        Log.e("Base64DrawableProvider", "Base64DrawableProvider ", e);
        location = null;
    }

    @Override
    public Drawable getDrawable(Context context) {
        if (drawable == null && location != null) {
            Bitmap destinationBitmap = ImageUtils.loadBitmap(Uri.fromFile(new File(location)), context);
            if (destinationBitmap != null) {
                drawable = new BitmapDrawable(context.getResources(), destinationBitmap);
                byte[] asBytes = ImageUtils.toBytes(drawable);
                // Integer division by 1000 rounds down: 2,500 bytes gives 2, and anything under
                // 1,000 bytes gives 0.
                sizeKb = asBytes != null ? (asBytes.length / 1000) : 0;
            } else {
                sizeKb = 0;
            }
        }
        return drawable;
    }

    @Override
    public int getSizeKb(Context context) {
        if (sizeKb > -1) {
            return sizeKb;
        }

        // Set to 0 first, so that when location is null (getDrawable then does nothing) the result
        // is 0 and later calls return early.
        sizeKb = 0;
        getDrawable(context);

        return sizeKb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
    }

    @Override
    public String toString() {
        // Prefers the drawable held in memory and otherwise reads the file. The result is an empty
        // string when there is neither or when reading fails.
        String result = "";
        if (drawable != null) {
            result = ImageUtils.encodeBase64(ImageUtils.toBytes(drawable));
        } else if (location != null) {
            try {
                result = ImageUtils.encodeBase64(ImageUtils.readBytes(new FileInputStream(new File(location))));
            } catch (IOException e) {
                Log.e("FileDrawableProvider", "toString ", e);
            }
        }
        return result;
    }
}
