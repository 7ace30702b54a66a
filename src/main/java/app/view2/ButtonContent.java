package app.view2;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A row's fillers kept together: each added filler puts its actions for the view into the list,
 * in the order they were added.
 *
 * @param <T> type of the data passed to the actions
 */
public class ButtonContent<T> implements ListViewFiller<T> {
    private final List<ListViewFiller<? super T>> fillers = new ArrayList<>();

    public void add(ListViewFiller<? super T> filler) {
        fillers.add(filler);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fillList(List<ValueAction<? super T>> callbacks, View view) {
        for (ListViewFiller filler : fillers) {
            filler.fillList(callbacks, view);
        }
    }
}
