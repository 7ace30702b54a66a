package app.ui.selection;

import android.view.View;

public final class ToggleSelector {
    public static final ToggleSelector INSTANCE = new ToggleSelector();

    private ToggleSelector() {
    }

    private static final boolean toggleSelected(View view) {
        // Returns the state after the flip, so true means the view is now selected.
        boolean isSelect = !view.isSelected();
        view.setSelected(isSelect);
        return isSelect;
    }

    public final Predicate<View> toggleSelectionPredicate() {
        return view -> toggleSelected(view);
    }
}
