/*
 * For each list item, finds the icon view by id and adds two actions: one from the action creator
 * bound to that icon, and one from ViewActions.showWhenDefault built from the same icon and the
 * event filter.
 */
package app.view2;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

/**
 * Default implementation of {@link app.view2.ListViewFiller} for displaying icons.
 */
public class IconBinding<T, IconView extends View> implements ListViewFiller<T> {
    private int viewId;
    private ViewActionCreator<? super T, ? super IconView> actionCreator;
    private EventFilter<? super T> listener;

    public IconBinding(ViewActionCreator<? super T, ? super IconView> actionCreator,
                       int viewId,
                       EventFilter<? super T> listener) {
        this.actionCreator = actionCreator;
        this.viewId = viewId;
        this.listener = listener;
    }

    @Override
    public void fillList(List<ValueAction<? super T>> boundValues, View listItemView) {
        View icon = ViewUtils.findView(listItemView, viewId);
        // The cast to the type variable is unchecked, so a view of the wrong type is not caught at
        // this line.
        boundValues.add(actionCreator.createViewAction(((IconView) icon)));
        boundValues.add(ViewActions.showWhenDefault(icon, listener));
    }
}
