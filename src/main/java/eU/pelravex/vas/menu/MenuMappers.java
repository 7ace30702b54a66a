/*
 * Converters for menu items. Field mappers take an item's metadata map, look up a key and cast the
 * value to String, with null given as the default. The Title mapper is built once and shared,
 * while createTextMapper builds a new Text mapper on each call.
 */
package eu.pelravex.vas.menu;

import app.collect.Converter;
import app.collections3.CollectionFunctions;

import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasMetadata;
import eu.pelravex.vas.matchers.Mappers;

public final class MenuMappers {

    private static final Converter<HasMetadata, String> titleMapper = createFieldMapper("Title");

    public static Converter<HasMetadata, String> createFieldMapper(String fieldName) {
        // Example: for metadata {"Title": "Home"}, the Title mapper gives "Home".
        return Functions.andThenDefault(Mappers.metadataMapper(), Functions.compose(Functions.mapLookup(fieldName), Functions.castTo(String.class)), null);
    }

    public static Converter<DataCollection<MenuItem2>, MenuItem2> createCollectionMapper(String filterCode) {
        return CollectionFunctions.firstMatching(EventFilters.stringValueFilter(filterCode));
    }

    public static Converter<HasMetadata, String> createTextMapper() {
        return createFieldMapper("Text");
    }

    public static Converter<HasMetadata, String> getTitleMapper() {
        return titleMapper;
    }
}
