package app.ui.selection;

import android.view.View;

import app.collect.Converter;
import app.view2.ViewClickListeners;

import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

public final class ClickListeners {
    public static final <T> OnDataViewClickListener<View, T> createListener(SelectableSink<? super T> selection) {
        // Each click flips the view's selected state: now selected adds the item, now unselected
        // removes it.
        return new ViewSelectionListener<>(selection, ToggleSelector.INSTANCE.toggleSelectionPredicate());
    }

    /**
     * The converter turns the clicked Main item into the Nested value stored in the selection.
     */
    public static final <Main, Nested> OnDataViewClickListener<View, Main> createMappedListener(SelectableSink<? super Nested> selection, Converter<? super Main, ? extends Nested> converter) {
        return ViewClickListeners.mapClickListener(createListener(selection), converter);
    }
}
