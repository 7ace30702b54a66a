package app.ui.selection;

import android.view.View;

import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

/**
 * Adds or removes the clicked item depending on the predicate result.
 */
class ViewSelectionListener<T> implements OnDataViewClickListener<View, T> {

    private final SelectableSink<? super T> selection;
    private final Predicate<? super View> predicate;

    public ViewSelectionListener(SelectableSink<? super T> selection, Predicate<? super View> predicate) {
        this.selection = selection;
        this.predicate = predicate;
    }

    @Override
    public void onViewClicked(View view, T data) {
        // test is called exactly once per click because the toggle predicate flips the view's
        // state as a side effect.
        if (predicate.test(view)) {
            selection.accept(data);
        } else {
            selection.remove(data);
        }
    }
}
