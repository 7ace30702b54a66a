/*
 * Picks a ViewCreatorSource for each parameter through a converter, then creates the view
 * creator-and-filler from that source using the same parameter.
 */
package view.creator;

import app.collect.Converter;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

public class DelegatingViewCreator<Type, Param> implements ViewCreatorSource<Type, Param> {
    private final Converter<? super Param, ? extends ViewCreatorSource<? super Type, ? super Param>> creatorFactory;

    public DelegatingViewCreator(Converter<? super Param, ? extends ViewCreatorSource<? super Type, ? super Param>> converter) {
        this.creatorFactory = converter;
    }

    @Override
    public ViewCreatorAndFiller<? super Type> create(Param param) {
        // The converter is consulted again on every call; no source is cached.
        return this.creatorFactory.convert(param).create(param);
    }
}
