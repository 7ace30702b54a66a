/*
 * Turns a list filler into a view action creator by handing each view, with the same filler, to
 * ViewActions.fromListFiller.
 */
package app.view2;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class ViewBindingCreator<T> implements ViewActionCreator<T, View> {
    private final ListViewFiller<T> binder;

    public ViewBindingCreator(final ListViewFiller<T> binder) {
        this.binder = binder;
    }

    @Override
    public ValueAction<T> createViewAction(final View view) {
        // The filler is shared; only the view differs between created actions.
        return ViewActions.fromListFiller(view, binder);
    }

}
