/*
 * Lets a creator-and-filler built for a nested part work on the container type: view creation
 * passes straight through, and filling first maps the container to its nested part.
 */
package app.view2;

import android.content.Context;
import android.view.View;

import app.collect.Converter;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

/**
 * Gives access to properties of nested object.
 *
 * @param <MainType>   type of container
 * @param <NestedType> child of container
 */
public class NestedViewCreatorAndFiller<MainType, NestedType> implements ViewCreatorAndFiller<MainType> {
    private ViewCreatorAndFiller<? super NestedType> nestedCreator;
    private Converter<? super MainType, ? extends NestedType> nestedMapper;

    public NestedViewCreatorAndFiller(ViewCreatorAndFiller<? super NestedType> nestedCreator,
                                      Converter<? super MainType, ? extends NestedType> nestedMapper) {
        this.nestedCreator = nestedCreator;
        this.nestedMapper = nestedMapper;
    }

    @Override
    public View createView(final Context context) {
        return nestedCreator.createView(context);
    }

    @Override
    public void execute(final MainType mainType) {
        // The mapper runs on every execute, and whatever it returns, null included, goes straight
        // to the nested filler.
        nestedCreator.execute(nestedMapper.convert(mainType));
    }
}
