/*
 * Combines a view creator and a view action creator, each chosen per parameter by its own factory,
 * into one creator-and-filler.
 */
package view.creator;

import android.view.View;

import app.collect.Factory;

import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewCreatorWithExternalFiller;

import eu.pelravex.vas.functional.ConstantValue;

public class ViewCreatorPair<Type, Param, V extends View>
        implements ViewCreatorSource<Type, Param> {
    /**
     * Produces the action creator that fills a created view of type V with a value.
     */
    private final Factory<? extends ViewActionCreator<? super Type, ? super V>, ? super Param>
            actions;
    private final Factory<? extends ViewCreator<? extends V>, ? super Param> creators;

    public ViewCreatorPair(Factory<? extends ViewCreator<? extends V>, ? super Param> factory,
            Factory<? extends ViewActionCreator<? super Type, ? super V>, ? super Param> factory2) {
        this.creators = factory;
        this.actions = factory2;
    }

    public ViewCreatorPair(ViewCreator<? extends V> viewCreator,
            ViewActionCreator<? super Type, ? super V> viewActionCreator) {
        // Wraps each fixed object in ConstantValue so that it can serve as a Factory.
        this(new ConstantValue(viewCreator), new ConstantValue(viewActionCreator));
    }

    @Override
    public ViewCreatorAndFiller<? super Type> create(Param param) {
        // Builds a new wrapper on each call and passes param to both factories.
        return new ViewCreatorWithExternalFiller<>(this.creators.create(param),
                this.actions.create(param));
    }
}
