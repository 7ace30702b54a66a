/*
 * Holds an image as a file path or URI string, decodes it into a drawable on first load and keeps
 * that drawable. Raw bytes or base64 text are first written to a file in the app cache directory.
 * Any write or close error leaves the path null. Only the path is parceled, so the drawable and
 * size are rebuilt after unparceling.
 */
package app.image;

import app.parcel.ParcelCreator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import eu.pelravex.vas.util.BitmapUtils;
import eu.pelravex.vas.util.FileUtils;

import text.EditableTexts;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CachedImage implements ImageSource {
    /**
     * -1 means the size has not been measured yet; load and getSizeKb set it to zero or more.
     */
    private int sizeKb = -1;
    private Drawable drawable;
    private String path;
    public static final Parcelable.Creator<CachedImage> CREATOR = new ParcelCreator(CachedImage.class);

    public CachedImage(Uri uri) {
        if (uri != null) {
            this.path = uri.toString();
        }

    }

    public CachedImage(Parcel in) {
        this.path = in.readString();
    }

    public CachedImage(String base64, Context context) {
        if (EditableTexts.isNotEmpty(base64)) {
            File cacheDir = context.getCacheDir();
            InputStream is = null;

            try {
                is = BitmapUtils.base64ToStream(base64);
                int hash = base64.hashCode();
                // Math.abs of Integer.MIN_VALUE stays negative, so that hash is mapped to
                // Integer.MAX_VALUE. For example, hash -5 names the file "5". Equal strings share
                // one file.
                File imageFile = new File(cacheDir, Integer.toString(Math.abs(hash == -2147483648 ? 2147483647 : hash)));
                this.path = imageFile.getPath();
                FileUtils.copyStreamToFile(is, imageFile);
            } catch (IOException copyError) {
                this.clearPath(copyError);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException closeError) {
                    this.clearPath(closeError);
                }

            }
        }

    }

    public CachedImage(byte[] bytes, Context context) {
        // Flag 0 is Base64.DEFAULT encoding.
        this(Base64.encodeToString(bytes, 0), context);
    }

    private void clearPath(Exception exception) {
        this.path = null;
    }

    public Drawable load(Context context) {
        if (this.drawable == null && this.path != null) {
            Uri uri = Uri.fromFile(new File(this.path));
            Bitmap bitmap = BitmapUtils.getBitmapFromUri(uri, context);
            if (bitmap != null) {
                this.drawable = new BitmapDrawable(context.getResources(), bitmap);
                byte[] bytes = BitmapUtils.drawableToBytes(this.drawable, Bitmap.CompressFormat.JPEG);
                // Size is measured by re-encoding the image as JPEG and dividing the byte count by
                // 1000; for example, 2500 bytes gives 2.
                this.sizeKb = bytes != null ? bytes.length / 1000 : 0;
            } else {
                this.sizeKb = 0;
            }
        }

        return this.drawable;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        if (this.drawable != null) {
            // Returns the image as base64 text, or an empty string when there is no image or the
            // file cannot be read.
            return BitmapUtils.drawableToBase64(this.drawable);
        } else if (this.path != null) {
            try {
                return BitmapUtils.bytesToBase64(BitmapUtils.readAllBytes(new FileInputStream(new File(this.path))));
            } catch (IOException readError) {
                return "";
            }
        } else {
            return "";
        }
    }

    public int getSizeKb(Context context) {
        if (this.sizeKb > -1) {
            return this.sizeKb;
        } else {
            // Set to zero first because load leaves the size untouched when the path is null. A
            // pathless image therefore reports 0 and is not measured again.
            this.sizeKb = 0;
            this.load(context);
            return this.sizeKb;
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }
}
