/*
 * Converts images between content URIs, streams, Bitmaps, Drawables, raw bytes and Base64 text.
 * Reading goes from URI to stream, through the context's ContentResolver, and then to a Bitmap
 * through decodeBitmap; the stream is closed afterwards. Writing goes from Drawable to Bitmap,
 * then to compressed bytes, then to a Base64 string. A URI that cannot be opened is logged and
 * yields a null bitmap, and a failure while closing is only logged, so callers must check results
 * for null.
 */
package eu.pelravex.vas.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import eu.pelravex.vas.field.DrawableUtils;

final public class BitmapUtils {

    /**
     * A URI that cannot be opened gives a null stream, and decodeBitmap then returns null, because
     * BitmapFactory yields null for a null or undecodable stream. The finally block closes the
     * stream whatever decoding did.
     */
    public static final Bitmap getBitmapFromUri(Uri fileUri, Context ctx) {
        InputStream inputStream = null;
        try {
            inputStream = uriToStream(fileUri, ctx);
            return decodeBitmap(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.logWithTag("ConvertUtils", "getBitmapFromUri ", e);
                }
            }
        }
    }

    public static BitmapDrawable createDrawableFromBase64(final Resources resources, final String base64Image) {

        InputStream inputStream = base64ToStream(base64Image);
        return new BitmapDrawable(resources, decodeBitmap(inputStream));
    }

    public static InputStream base64ToStream(final String base64Image) {
        // Base64.decode throws IllegalArgumentException on malformed input. It is not caught here,
        // so it reaches the caller of createDrawableFromBase64.
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return new ByteArrayInputStream(decodedBytes);
    }

    public static String drawableToBase64(final Drawable drawable) {
        // JPEG is the default format and stores no alpha channel, so transparent areas are not
        // kept; pass PNG to drawableToBase64With to keep them.
        return drawableToBase64With(drawable, Bitmap.CompressFormat.JPEG);
    }

    public static String drawableToBase64With(final Drawable drawable, Bitmap.CompressFormat format) {
        return bytesToBase64(drawableToBytes(drawable, format));
    }

    public final static String getUriScheme(String pictureURI) {
        try {
            if (pictureURI != null) {
                URI uri = new URI(pictureURI);
                return uri.getScheme();
            }
        } catch (URISyntaxException e) {
            return null;
        }
        return null;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The stream is not closed here, so the
     * caller still owns it.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int read = 0;
        while ((read = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, read);
        }

        return result.toByteArray();
    }

    public static Bitmap decodeBitmap(final InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false turns off density scaling, so the bitmap keeps the pixel size stored in
        // the stream.
        options.inScaled = false;
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    final public static String bytesToBase64(final byte[] byteArray) {
        // Base64.DEFAULT inserts line breaks into longer output; base64ToStream, which also uses
        // DEFAULT, decodes such text back.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    final public static byte[] drawableToBytes(final Drawable drawable, Bitmap.CompressFormat format) {
        Bitmap bitmap = DrawableUtils.toBitmap(drawable);
        return bitmapToBytes(bitmap, format);
    }

    final public static byte[] bitmapToBytes(final Bitmap bitmap, Bitmap.CompressFormat format) {
        // A null bitmap gives null rather than an empty array.
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest setting; PNG ignores the quality value.
            bitmap.compress(format, 100, stream);
            return stream.toByteArray();
        }
        return null;
    }

    /**
     * Only FileNotFoundException is caught here. It is logged and turned into null, which
     * getBitmapFromUri then hands to decodeBitmap.
     */
    final public static InputStream uriToStream(Uri fileUri, Context ctx) {
        try {
            return openUriStream(fileUri, ctx);
        } catch (FileNotFoundException e) {
            Logger2.logWithTag("ConvertUtils", "uriToBytes ", e);
        }
        return null;
    }

    final private static InputStream openUriStream(Uri fileUri, Context ctx) throws FileNotFoundException {
        ContentResolver cr = ctx.getContentResolver();
        return cr.openInputStream(fileUri);
    }

}
