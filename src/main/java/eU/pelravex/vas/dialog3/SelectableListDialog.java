/*
 * List dialog for picking one Parcelable, Named item, with an optional preselected item.
 * newInstance puts the items, title and selection into the arguments. The inner presenter reads
 * the items back from the arguments, shows each one by name through a SingleTextAdapter, and marks
 * the stored selection while building the adapter. The selection is matched with equals against
 * the parcelled items, so it is shown as selected only if it equals one of them.
 */
package eu.pelravex.vas.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListAdapter;

import com.dorrebex.android.toolkit.model.Named;

import adapter2.ResourceArrayAdapter;
import adapter2.SelectableAdapter;
import adapter2.SingleTextAdapter;

import dialogs4.ListSelectableDialog;
import dialogs4.SelectableDialogContent;

import eu.pelravex.vas.matchers.Mappers;

import java.util.List;

public class SelectableListDialog<T extends Parcelable & Named> extends PresenterDialog {

    public static <T extends Parcelable & Named> SelectableListDialog<T> newInstance(
            List<? extends T> items,
            Parcelable selection,
            String title) {
        Bundle args = SelectableDialogContent.createArguments(items, title);
        // A null selection is allowed; getSelectedItem then finds no match and returns null.
        args.putParcelable(SELECTION, selection);
        SelectableListDialog<T> dialog = new SelectableListDialog<>();
        dialog.setArguments(args);
        return dialog;
    }

    private static final String SELECTION = "SelectableListDialog.SELECTION";

    @Override
    protected SelectableListDialog<T>.SelectableListPresenter createPresenter() {
        return new SelectableListPresenter(createDataSource());
    }

    /**
     * Subclasses can override this to change how items are shown; by default each item is shown by
     * its name.
     */
    protected SelectableAdapter<T> createDataSource() {
        return new SingleTextAdapter<>(getContext(), Mappers.nameMapper());
    }

    public class SelectableListPresenter extends ListSelectableDialog<T> {

        private SelectableAdapter<T> dataSource;

        public SelectableListPresenter(SelectableAdapter<T> dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        protected ListAdapter createAdapter(Context context) {
            // The parent builds the adapter first, and only then is the stored selection set on
            // dataSource.
            ListAdapter adapter = super.createAdapter(context);
            dataSource.setItem(getSelectedItem());
            return adapter;
        }

        @Override
        protected ResourceArrayAdapter<T> createListAdapter(Context context) {
            // Returns the same dataSource instance each time, so the selection set in
            // createAdapter stays on the list that is shown.
            return dataSource;
        }

        @Override
        protected List<T> getItems() {
            return getArgumentItems();
        }
    }

    // Looks up the stored selection among the items passed in the arguments
    private T getSelectedItem() {
        // With no match, or with a null selection, the loop ends and null is returned, because
        // equals(null) is false.
        Parcelable selection = getArguments().getParcelable(SELECTION);
        for (Parcelable item : SelectableDialogContent.getItemsFromBundle(getArguments())) {
            if (item.equals(selection)) {
                // The items came from newInstance typed as T, which is why this unchecked cast is
                // made.
                return (T) item;
            }
        }
        return null;
    }
}
