/*
 * Package-private helpers for quiet closing, passing a MediaDataSource to a retriever, widening
 * int arrays and testing byte-array prefixes.
 */
package util2;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import java.io.Closeable;

class MiscUtils {

    static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    static class MediaRetrieverHelper {

        static void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }

    /**
     * Returns a new array for int[], the same array for long[], and null otherwise, including for
     * null.
     */
    static long[] toLongArray(Object o) {
        if (o instanceof int[]) {
            int[] input = (int[]) o;
            long[] output = new long[input.length];
            for (int i = 0; i < input.length; i++) {
                output[i] = input[i];
            }
            return output;
        }

        if (o instanceof long[]) {
            return (long[]) o;
        }

        return null;
    }

    /**
     * Nulls or a prefix longer than data give false; an empty prefix matches any non-null data.
     */
    static boolean startsWith(byte[] data, byte[] value) {
        if (data == null || value == null) {
            return false;
        }

        if (data.length < value.length) {
            return false;
        }

        for (int i = 0; i < value.length; i++) {
            if (data[i] != value[i]) {
                return false;
            }
        }
        return true;
    }
}
