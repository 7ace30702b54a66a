/*
 * Drops media type parameters, so "text/plain; charset=utf-8" yields "text/plain".
 */
package net.ralmero;

import okhttp3.MediaType;

public final class MediaTypeUtil {

    public static String baseMediaType(MediaType mediaType) {
        return mediaType.toString().split(";")[0].trim();
    }
}
