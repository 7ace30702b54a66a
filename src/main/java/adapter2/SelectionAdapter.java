package adapter2;

import android.view.View;

import java.util.List;

/**
 * A value adapter (for a spinner or a list view) allowing multiple value selection.
 */
public interface SelectionAdapter<E> extends ValueAdapter<List<E>> {

    /**
     * @return number of checked elements, including changes not applied yet.
     */
    int getChangedCount();

    /**
     * @return number of currently selected elements.
     */
    int getSelectedCount();

    /**
     * Toggles the state of the item that has the given view.
     */
    void toggleItem(int position, View itemView);

    /**
     * Applies changes to the original items.
     */
    void applyChanges();

    /**
     * Discards any changes performed on adapter items.
     */
    void discardChanges();
}
