/*
 * Assembles a SectionRenderer from a view source, a model binder, a loader and a context.
 * createViewSection covers the fixed-view case: it pairs one ViewCreator with one
 * ViewActionCreator and uses SectionMapper.identity() as the loader, so the section parameter and
 * the filled value share one type.
 */
package view.creator;

import operation.binding.Loader;

import app.view2.ModelViewBinder;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.query.SectionMapper;

public final class SectionFactory {
    public static <Value, _View extends View> ValueAction<Value> createViewSection(
            ViewCreator<? extends _View> viewCreator,
            ViewActionCreator<? super Value, ? super _View> viewActionCreator,
            ModelViewBinder<? super Value> modelViewBinder, Context context) {
        // The pair uses the same creator and action creator for every parameter.
        return createSection(new ViewCreatorPair<>(viewCreator, viewActionCreator), modelViewBinder,
                SectionMapper.identity(), context);
    }

    public static <Param, Value> ValueAction<Param> createSection(
            ViewCreatorSource<? super Value, ? super Param> viewCreatorSource,
            ModelViewBinder<? super Param> modelViewBinder,
            Loader<? extends Value, ? super Param> loader, Context context) {
        return new SectionRenderer<>(loader, viewCreatorSource, modelViewBinder, context);
    }
}
