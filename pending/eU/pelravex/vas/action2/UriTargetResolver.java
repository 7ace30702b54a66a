/*
 * Turns a Uri into a ParcelableTarget, but only when the injected filter accepts that Uri. An
 * accepted Uri is turned into a string by the injected converter, run through the shared
 * UriDecoder, and the decoded string goes to the target factory. All three collaborators are fixed
 * at construction.
 */
package eu.pelravex.vas.action2;

import app.uri.UriDecoder;

import android.net.Uri;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;

public class UriTargetResolver implements Converter<Uri, ParcelableTarget> {

    private final EventFilter<? super Uri> filter;
    private final Converter<? super Uri, ? extends String> uriToString;
    private final Converter<? super String, ? extends ParcelableTarget> targetFactory;

    public UriTargetResolver(EventFilter<? super Uri> filter, Converter<? super Uri, ? extends String> uriToString, Converter<? super String, ? extends ParcelableTarget> targetFactory) {
        this.filter = filter;
        this.uriToString = uriToString;
        this.targetFactory = targetFactory;
    }

    private String decodeUri(Uri uri) {
        String uriString = uriToString.convert(uri);
        return UriDecoder.decoder.decode(uriString);
    }

    @Override
    public ParcelableTarget convert(Uri uri) {
        // A rejected Uri yields null rather than an exception, so callers must null-check the
        // result.
        if (filter.accepts(uri)) {
            String newUriString = decodeUri(uri);
            return targetFactory.convert(newUriString);
        } else {
            return null;
        }
    }
}
