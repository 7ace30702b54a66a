package com.zennotor.vcc.android.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

/**
 * Decodes, scales, encodes and draws the bitmaps the SDK shows: avatars, static ads, style
 * images, file previews and photos taken for sending.
 */
public final class BitmapHelper {

    /**
     * What a decoded bitmap is meant for, which decides the size it is scaled to.
     */
    public enum BitmapScaleType {
        /** Kept at the decoded size. */
        None,
        /** Square, the avatar size set with {@link #setAvatarSize(int)}. */
        ConsultantAvatar,
        /** Square, the avatar size set with {@link #setAvatarSize(int)}. */
        MessageAvatar,
        /** Fitted inside the screen, keeping the aspect ratio. */
        ScreenSizeImage,
        /** Fitted to the screen width, keeping the aspect ratio. */
        StaticAd
    }

    private static final int DEFAULT_AVATAR_SIZE_DP = 48;

    private static final int JPEG_QUALITY = 100;

    /** Pixel size of avatars; 0 until set, then the density default is used. */
    private static volatile int avatarSize;

    private BitmapHelper() {
    }

    /**
     * Sets the side length, in pixels, of the avatars decoded after this call.
     */
    public static void setAvatarSize(int sizePx) {
        avatarSize = sizePx;
    }

    /**
     * Decodes the image bytes and scales the bitmap as the scale type asks.
     *
     * @param filter passed to {@link Bitmap#createScaledBitmap}: smooth (filtered) scaling.
     * @return the bitmap, or null when the bytes are not a decodable image.
     */
    public static Bitmap getBitmap(Context context, byte[] imageBuffer, BitmapScaleType scaleType, boolean filter) {
        if (imageBuffer == null || imageBuffer.length == 0) {
            return null;
        }
        Bitmap decoded = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
        if (decoded == null || scaleType == null) {
            return decoded;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        int targetWidth;
        int targetHeight;
        switch (scaleType) {
            case ConsultantAvatar:
            case MessageAvatar: {
                int size = avatarSize > 0 ? avatarSize : Math.round(DEFAULT_AVATAR_SIZE_DP * metrics.density);
                targetWidth = size;
                targetHeight = size;
                break;
            }
            case ScreenSizeImage: {
                if (width <= metrics.widthPixels && height <= metrics.heightPixels) {
                    return decoded;
                }
                float ratio = Math.min(metrics.widthPixels / (float) width, metrics.heightPixels / (float) height);
                targetWidth = Math.max(1, Math.round(width * ratio));
                targetHeight = Math.max(1, Math.round(height * ratio));
                break;
            }
            case StaticAd: {
                float ratio = metrics.widthPixels / (float) width;
                targetWidth = Math.max(1, metrics.widthPixels);
                targetHeight = Math.max(1, Math.round(height * ratio));
                break;
            }
            default:
                return decoded;
        }
        if (targetWidth == width && targetHeight == height) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, filter);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /**
     * The largest power-of-two sample size that keeps the decoded image at least the requested
     * size in both dimensions. The options must hold the bounds (outWidth, outHeight).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Encodes the bitmap as JPEG, for sending.
     */
    public static byte[] convertToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        return stream.toByteArray();
    }

    /**
     * The image bytes of a Base64 string as the server sends them.
     */
    public static byte[] convertToRawBytes(String base64Bytes) {
        return Base64.decode(base64Bytes, Base64.DEFAULT);
    }

    /**
     * A bitmap filled with one colour.
     */
    public static Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * A bitmap filled with one colour and framed by a border of another, borderWidth pixels wide.
     */
    public static Bitmap createColorWithBorderBitmap(int width, int height, int color, int borderWidth, int borderColor) {
        Bitmap bitmap = createColorBitmap(width, height, borderColor);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        new Canvas(bitmap).drawRect(borderWidth, borderWidth, width - borderWidth, height - borderWidth, paint);
        return bitmap;
    }
}
