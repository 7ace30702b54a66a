/*
 * Contract that maps a URL string to an Android Uri, given a Context.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

public interface UriResolver {
    Uri resolveUri(Context context, String url);
}
