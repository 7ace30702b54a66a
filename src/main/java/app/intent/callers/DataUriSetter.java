/*
 * IntentWriter that sets a fixed data URI on each intent, replacing any data already there;
 * Intent.setData also clears a previously set MIME type.
 */
package app.intent.callers;

import android.content.Intent;
import android.net.Uri;

import eu.pelravex.vas.extras.IntentWriter;

public class DataUriSetter implements IntentWriter {
    private final Uri uri;

    public DataUriSetter(Uri uri) {
        super();
        this.uri = uri;
    }

    public DataUriSetter(String uri) {
        // The string is parsed once, at construction.
        this(Uri.parse(uri));
    }

    /** {@inheritDoc} */
    @Override
    public void writeToIntent(Intent intent) {
        intent.setData(uri);
    }
}
