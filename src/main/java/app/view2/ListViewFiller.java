package app.view2;

import android.view.View;

import java.util.List;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Fills a list of data listeners required for handling specific view
 *
 * @param <P> type of the data passed to the listeners
 */
public interface ListViewFiller<P> {
    /**
     * Implementations add the actions this view needs to the given list.
     */
    void fillList(List<ValueAction<? super P>> callbacks, View view);
}
