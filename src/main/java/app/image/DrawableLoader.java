/*
 * Decodes a drawable from a file path. It first decodes as a resource stream, without density
 * scaling and in RGB_565. If that throws a NullPointerException, it decodes as a plain stream
 * instead. A missing file or a failed fallback returns null, and the stream is closed on every
 * exit.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class DrawableLoader {
    public static Drawable load(String path, Context context) {
        // Declared outside the try so the finally block can close it.
        InputStream is = null;

        Drawable drawable;
        try {
            try {
                is = new FileInputStream(path);
                drawable = decodeResource(path, is, context);
            } catch (NullPointerException npe) {
                // Falls back to a plain stream decode.
                try {
                    drawable = decodeStream(path, is);
                } catch (Exception exception) {
                    logError(exception);
                    return null;
                }
            }
        } catch (FileNotFoundException notFound) {
            logError(notFound);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }

        }

        // May still be null when a decoder returns null without throwing.
        return drawable;
    }

    private static Drawable decodeStream(String path, InputStream is) {
        return Drawable.createFromStream(is, path);
    }

    private static Drawable decodeResource(String path, InputStream is, Context context) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inScaled false keeps the bitmap at its file's pixel size; RGB_565 uses two bytes per
        // pixel instead of four.
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return Drawable.createFromResourceStream(context.getResources(), null, is, path, opts);
    }

    private static void logError(Exception exception) {
        StringBuilder sb = new StringBuilder("");
        sb.append("createFromPath: Error loading bitmap from path: ");
        sb.append(exception.getMessage());
    }
}
