/*
 * Selection over single items where the selection value is the item itself: applyValue writes the
 * item straight into the accessor. When the filter accepts several items, the last one visited
 * stays as the selection.
 */
package ui.tiles;

import app.view2.ViewMapper;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.logic.event.EventFilter;

public class SingleItemFiller<SingleItem>
        extends SelectionFiller<SingleItem, SingleItem>
{
    public SingleItemFiller(ViewMapper<? super SingleItem> itemViewProvider, EventFilter<? super SingleItem> itemSelector, ValueAccessor<SingleItem> selectionTarget)
    {
        super(itemViewProvider, itemSelector, selectionTarget);
    }

    @Override
    protected void applyValue(ValueAccessor<SingleItem> valueAccessor, SingleItem value)
    {
        valueAccessor.setValue(value);
    }
}
