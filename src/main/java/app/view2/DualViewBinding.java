/*
 * Extends the single text-view binding to a second view: for each list item it adds the primary
 * view's action first, then one for the secondary view found by its own id, so the list gains two
 * actions in that order.
 */
package app.view2;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

/**
 * Binds two text views of a list item, each with its own action creator.
 */
public class DualViewBinding<T> extends SingleViewBinding<T> {
    private int secondaryViewId;
    private ViewActionCreator<? super T, ? super TextView> secondaryCreator;

    public DualViewBinding(ViewActionCreator<? super T, ? super TextView> primaryCreator,
                           ViewActionCreator<? super T, ? super TextView> secondaryCreator, int primaryViewId, int secondaryViewId) {
        super(primaryCreator, primaryViewId);
        this.secondaryCreator = secondaryCreator;
        this.secondaryViewId = secondaryViewId;
    }

    @Override
    public void fillList(List<ValueAction<? super T>> boundValues, View listItemView) {
        super.fillList(boundValues, listItemView);
        // Runs after the superclass call, so the secondary action always follows the primary one
        // in boundValues.
        boundValues.add(secondaryCreator.createViewAction(ViewUtils.findView(listItemView, secondaryViewId)));
    }
}
