/*
 * Static helpers that adapt a Loader to another result type and, if needed, another parameter
 * type. Both methods build a ParamMappingLoader from the source loader, a result converter and a
 * parameter converter.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.Functions;

import app.collect.Converter;
import operation.binding.Loader;
import operation.binding.ParamMappingLoader;

public final class MappedRequests {
    public static <MainType, MainParam, NestedType> Loader<NestedType, MainParam> mapNested(Loader<? extends MainType, ? super MainParam> loader, Converter<? super MainType, ? extends NestedType> mapper) {
        // The parameter converter is the identity, so the returned loader takes the same MainParam
        // as the source loader.
        return mapNestedWith(loader, mapper, Functions.identity());
    }

    public static <MainType, MainParam, NestedType, NestedParam> Loader<NestedType, NestedParam> mapNestedWith(Loader<? extends MainType, ? super MainParam> loader, Converter<? super MainType, ? extends NestedType> mapper, Converter<? super NestedParam, ? extends MainParam> paramMapper) {
        return new ParamMappingLoader(loader, mapper, paramMapper);
    }
}
