/*
 * For a list item, finds the text view by id and adds to the list one action made for it by the
 * action creator.
 */
package app.view2;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

public class SingleViewBinding<T> implements ListViewFiller<T> {
    private int viewId;
    private ViewActionCreator<? super T, ? super TextView> actionCreator;

    public SingleViewBinding(ViewActionCreator<? super T, ? super TextView> actionCreator, int viewId) {
        this.actionCreator = actionCreator;
        this.viewId = viewId;
    }

    @Override
    public void fillList(List<ValueAction<? super T>> boundValues, View listItemView) {
        // Appends rather than replaces, so callers such as the dual binding can add further
        // actions after this one.
        boundValues.add(actionCreator.createViewAction(ViewUtils.findView(listItemView, viewId)));
    }
}
