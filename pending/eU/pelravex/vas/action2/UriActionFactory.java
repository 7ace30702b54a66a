/*
 * Builds a converter that turns a matching Uri into a ParcelableTarget. UriTargetResolver gets
 * three parts: a composite filter made by CompositeEventFilter.any() that holds a host matcher for
 * "action" and the vas scheme matcher, an extractor for the "a" query parameter, and a parser that
 * reads that parameter's text as JSON.
 */
package eu.pelravex.vas.action2;

import android.net.Uri;

import com.dorrebex.android.logic.event.CompositeEventFilter;

import app.json.JsonSupport;
import app.collect.Converter;
import uri.matchers.HostMatcher;
import uri.matchers.QueryParamExtractor;
import uri.matchers.SchemeMatcher;

public final class UriActionFactory {
    public static Converter<Uri, ParcelableTarget> createUriAction() {
        final QueryParamExtractor actionParamExtractor = new QueryParamExtractor("a");
        final Converter<String, ParcelableTarget> toCreator = UriActionFactory::parseAction;
        return new UriTargetResolver(createUriEventSource(), actionParamExtractor, toCreator);
    }

    private static ParcelableTarget parseAction(final String data) {
        return JsonSupport.fromJson(data, ParcelableTarget.class);
    }

    private static CompositeEventFilter<Uri> createUriEventSource() {
        CompositeEventFilter<Uri> ret = CompositeEventFilter.any();
        ret.add(new HostMatcher("action"));
        ret.add(SchemeMatcher.vasScheme);
        return ret;
    }
}
