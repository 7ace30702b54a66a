/*
 * Base for a selection that can be set through setValue and watched: subclasses apply the value,
 * then listeners on the change event bus are told.
 */
package app.view2;

import app.validation3.ObservableValue;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

public abstract class ObservableSelection<Selection> implements ObservableValue, ValueAccessor {
    private EventChannel<ValueGetter<? extends Selection>> changeEventBus = new SimpleEventDispatcher<>();

    protected void notifyChange() {
        // The selection itself is sent as the event, so listeners read the new value through it.
        changeEventBus.propagateEvent(this);
    }

    protected abstract void applySelection(Selection value);

    @Override
    public EventSource<ValueGetter<? extends Selection>> getOnChangeEventBus() {
        return changeEventBus;
    }

    @Override
    public void setValue(Object value) {
        // The cast is unchecked; notifyChange fires after applySelection so listeners see the
        // applied value.
        applySelection((Selection) value);
        notifyChange();
    }
}
