/*
 * Singleton that fills a seller name match with only a default, which maps any context to a
 * converter returning the last entry of that context's emb app tags.
 */
package eu.pelravex.vas.appconfig;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;

import app.collect.Converter;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.context.ContextData;

import java.util.List;

public final class ValsaRexNameExtractor implements ValueAction<Match<ContextData, Converter<ContextData, String>>> {
    private static final ValsaRexNameExtractor INSTANCE = new ValsaRexNameExtractor();

    public static ValsaRexNameExtractor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Match<ContextData, Converter<ContextData, String>> match) {
        // The default yields a converter, not a name; that converter reads the tags only when it
        // is applied.
        match.setDefault(createNameFunction());
    }

    private static String extractLastCategory(ContextData contextData) {
        List<String> categories = contextData.getSettings().getEmbAppTags();
        // Takes the last category code; a null or empty list gives "valsaRex". For example, ["A",
        // "B"] gives "B".
        return CollectionUtils.isNullOrEmpty(categories) ? "valsaRex" : categories.get(categories.size() - 1);
    }

    private Converter<ContextData, String> createNameFunction() {
        // Reads the tags on each call, so changes to the context's settings show up without
        // rebuilding the converter.
        return contextData -> extractLastCategory(contextData);
    }
}
