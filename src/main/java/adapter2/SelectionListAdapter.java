/*
 * Lets a list of checkable items be ticked in two stages. Toggles go into a map keyed by position
 * that drives the shown check boxes; only applyChanges copies them onto the items, and
 * discardChanges drops them. setItem and getSelectedValue work on the items' committed checked
 * flags, not on pending toggles.
 */
package adapter2;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import app.android.resource.LayoutIds2;

import eu.pelravex.vas.matchers.Mappers;

import java.util.ArrayList;
import java.util.List;

/**
 * A multiple value adapter for a list view.
 */
public class SelectionListAdapter<E>
        extends CheckableResourceAdapter<CheckableItem<E>>
        implements SelectionAdapter<E> {

    /**
     * Maps a position to its pending checked state; positions without an entry show the item's own
     * flag.
     */
    private SparseBooleanArray pendingStates;

    @Override
    public int getChangedCount() {
        int changedCount = 0;
        for (int i = 0; i < getCount(); i++) {
            if (isChecked(i, getItem(i))) {
                changedCount++;
            }
        }
        return changedCount;
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            // Counts the selectable flag, which is separate from the checked flag.
            if (getItem(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void toggleItem(int position, View itemView) {
        boolean newState = !isChecked(position, getItem(position));
        pendingStates.put(position, newState);
        // Rebinds only the given row's check box, so the change shows at once without a full
        // refresh.
        bindChecked(position, getItem(position), itemView);
    }

    public SelectionListAdapter(Context context) {
        super(
                context,
                LayoutIds2.checkableListItem,
                new TwoTextArrayAdapter<CheckableItem<E>>(Mappers.<CheckableItem<E>>nameMapper(), Mappers.<CheckableItem<E>>descriptionMapper())
        );
        pendingStates = new SparseBooleanArray();
    }

    @Override
    public void applyChanges() {
        for (int i = 0; i < pendingStates.size(); i++) {
            getItem(pendingStates.keyAt(i)).setChecked(pendingStates.valueAt(i));
        }
        // Clears the map after copying, so later isChecked calls read the item flags again.
        discardChanges();
    }

    @Override
    public void discardChanges() {
        pendingStates.clear();
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isSelected();
    }

    @Override
    protected boolean isChecked(int position, CheckableItem<E> item) {
        return pendingStates.get(position, item.isChecked());
    }

    @Override
    public void setItem(List<E> value) {
        CheckableItem<E> item;
        for (int i = 0; i < getCount(); i++) {
            item = getItem(i);
            // A null list unchecks every item; membership uses the values' equals.
            item.setChecked(value != null && value.contains(item.getValue()));
        }
    }

    @Override
    public List<E> getSelectedValue() {
        List<E> result = new ArrayList<>();
        CheckableItem<E> item;
        for (int i = 0; i < getCount(); i++) {
            item = getItem(i);
            if (item.isChecked()) {
                result.add(item.getValue());
            }
        }
        // An empty selection is reported as null, not as an empty list.
        return result.isEmpty() ? null : result;
    }
}
