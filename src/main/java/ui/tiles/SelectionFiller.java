/*
 * Ties a collection of items and their views to one selection value held in a ValueAccessor.
 * execute stores the items, clicks arrive through onViewClicked, and a selection pushed in from
 * outside arrives through the inherited applySelection. All three end in updateSelection, which
 * asks the EventFilter about each item that has a view, marks that view selected or not, and hands
 * each accepted item to the subclass's applyValue. Subclasses decide through applyValue how an
 * item becomes the selection value.
 */
package ui.tiles;

import android.view.View;

import app.view2.ObservableSelection;
import app.view2.ViewMapper;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

import java.util.Collection;

public abstract class SelectionFiller<SingleItem, Selection>
        extends ObservableSelection<Selection>
        implements
        OnDataViewClickListener<View, SingleItem>,
        ValueAction<Collection<? extends SingleItem>>
{
    private ViewMapper<? super SingleItem> itemViewProvider;
    private EventFilter<? super SingleItem> itemSelector;
    private Collection<? extends SingleItem> items;
    private ValueAccessor<Selection> selectionTarget;

    protected SelectionFiller(ViewMapper<? super SingleItem> itemViewProvider, EventFilter<? super SingleItem> itemSelector, ValueAccessor<Selection> selectionTarget)
    {
        this.itemViewProvider = itemViewProvider;
        this.itemSelector = itemSelector;
        this.selectionTarget = selectionTarget;
    }

    private boolean selectItem(SingleItem item, View itemView)
    {
        boolean selected = itemSelector.accepts(item);

        if (selected)
            notifySelected(item);

        itemView.setSelected(selected);

        return selected;
    }

    private void notifySelected(SingleItem item)
    {
        applyValue(this.selectionTarget, item);
    }

    private void updateSelection()
    {
        if (items == null)
            return;

        boolean selected = false;

        for (SingleItem item : items)
        {
            View itemView = itemViewProvider.toView(item);

            // Items whose view is null are skipped entirely. The non-short-circuit |= makes every
            // remaining item get visited and marked even after one is accepted. Example: for items
            // A, B and C with only B accepted, B's view is marked selected, A's and C's are
            // cleared, and applyValue receives B.
            if (itemView != null)
                selected |= selectItem(item, itemView);
        }

        // When no item with a view is accepted, including when every view is null, the target is
        // reset to null.
        if (!selected)
        {
            setSelectionValue(null);
        }
    }

    private void setSelectionValue(Selection value)
    {
        this.selectionTarget.setValue(value);
    }

    protected abstract void applyValue(ValueAccessor<Selection> valueAccessor, SingleItem item);

    @Override
    protected void applySelection(Selection selection)
    {
        setSelectionValue(selection);
        updateSelection();
    }

    @Override
    public void onViewClicked(View sender, SingleItem item)
    {
        // The clicked item is written first; updateSelection then re-marks the views and may
        // overwrite or clear that value, depending on what the filter accepts.
        notifySelected(item);
        updateSelection();
        notifyChange();
    }

    @Override
    public void execute(Collection<? extends SingleItem> value)
    {
        this.items = value;
        updateSelection();
        notifyChange();
    }

    @Override
    public Selection getValue()
    {
        return selectionTarget.getValue();
    }
}
