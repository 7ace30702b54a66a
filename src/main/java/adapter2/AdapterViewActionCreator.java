/*
 * Turns a factory of list adapters into a view action creator. For each view it asks the delegate
 * for an adapter that also accepts a list of values, so that adapter is the action that receives
 * the data.
 */
package adapter2;

import android.widget.ListAdapter;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import java.util.List;

public class AdapterViewActionCreator<T, V, A extends ListAdapter & ValueAction<List<? extends T>>> implements
        ViewActionCreator<List<? extends T>, V> {

    private Factory<? extends A, ? super V> delegate;

    public AdapterViewActionCreator(Factory<? extends A, ? super V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ValueAction<List<? extends T>> createViewAction(V view) {
        return delegate.create(view);
    }

}
