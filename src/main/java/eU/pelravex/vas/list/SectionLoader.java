/*
 * Holds the operation provider that sections come from, and lets subclasses adapt loaders to take
 * a Section. createLoader wraps a source loader so that the mapper first turns the Section into
 * the source's parameter. ResultMapper then unwraps the typed response into its result type NT.
 */
package eu.pelravex.vas.list;

import operation.binding.Loader;
import operation.binding.OperationProvider;
import operation.binding.ParamMappingLoader;

import app.collect.Converter;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ResultMapper;
import eu.pelravex.vas.query.ServiceOperation;

public class SectionLoader {

    private OperationProvider<ServiceOperation, ItemCollectionHolder> sectionSource;

    protected SectionLoader(OperationProvider<ServiceOperation, ItemCollectionHolder> sectionSource) {
        this.sectionSource = sectionSource;
    }

    protected <NT, MT extends TypedResponse<NT>, MP> Loader<NT, ? super Section> createLoader(Loader<? extends MT, ? super MP> source,
                                                                                            Converter<? super Section, ? extends MP> mapper) {

        // The same ResultMapper instance is reused by every loader created here.
        return new ParamMappingLoader<>(source, ResultMapper.instance(), mapper);
    }

    public OperationProvider<ServiceOperation, ItemCollectionHolder> getSource() {
        return sectionSource;
    }
}
