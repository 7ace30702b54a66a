/*
 * Downloads a URL with an HTTP GET into the app cache directory and returns a FileProvider content
 * URI for the saved file. A non-200 response or any exception gives null.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dynatrace.android.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.text.StringsKt;

public final class FileCacheUriProvider implements UriResolver {
    @Nullable
    @Override
    public Uri resolveUri(@NonNull final Context context, @NonNull final String url) {
        Uri uri = null;
        try {
            final URLConnection urlConnection = new URL(url).openConnection();
            Callback.openConnection(urlConnection);
            // A non-HTTP connection fails this cast, and the exception is caught below, so null is
            // returned.
            final HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            if (Callback.getResponseCode(connection) == HttpURLConnection.HTTP_OK) {
                final String contentType = connection.getContentType();
                // The name is the URL hash plus the content subtype: "image/png" gives something
                // like "-1234.png", since the hash can be negative. A type with no slash is used
                // whole. Repeat downloads of one URL overwrite the same file.
                final File file = new File(context.getCacheDir(), url.hashCode() + "." + StringsKt.substringAfter(contentType, "/", contentType));
                try (final FileOutputStream fos = new FileOutputStream(file);
                     final InputStream inputStream = Callback.getInputStream(connection)) {
                    ByteStreamsKt.copyTo(inputStream, fos, ConstantsKt.DEFAULT_BUFFER_SIZE);
                }
                // This runs only after both streams have closed, so the URI points at a complete
                // file.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            }
        } catch (final Exception ex) {
            // download failed, no uri is returned
        }
        return uri;
    }
}
