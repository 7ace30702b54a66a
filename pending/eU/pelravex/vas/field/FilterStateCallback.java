package eu.pelravex.vas.field;

import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.matchers.Toggleable;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.Collection;
import java.util.Map;

/**
 * ValueAction that refills a {@link DynamicFormFiller} with new items while keeping its current values.
 * 
 * @param <Item>
 *            type of item being filled
 */
public class FilterStateCallback<Item extends Toggleable, Field extends HasText & HasCode & Toggleable & ValueAccessor<Object>>
        implements ValueAction<Collection<? extends Item>> {

    private DynamicFormFiller<Item, Field> delegate;

    public FilterStateCallback(DynamicFormFiller<Item, Field> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Collection<? extends Item> items) {
        // The snapshot must be taken before execute refills the filler with new items. Otherwise
        // the current values would be lost and could not be restored onto the new fields.
        Map<String, Object> currentState = delegate.getValue();
        delegate.execute(items);
        delegate.restoreState(currentState);
    }

}
