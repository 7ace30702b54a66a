/*
 * Adapters linking spinner selection events, actions and consumers.
 */
package app.view2;

import android.view.View;
import android.widget.AdapterView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.toolkit.adapters.EmptyItemSelectedListener;

public final class SpinnerListeners {
    /**
     * Only onItemSelected is overridden; the selected position, counted from zero, goes to the
     * setter, and the other callbacks keep the EmptyItemSelectedListener behavior.
     */
    public static AdapterView.OnItemSelectedListener selectionListener(final ValueSetter<? super Integer> setter) {
        return new EmptyItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                setter.setValue(position);
            }
        };
    }

    /**
     * Adapts an action to a consumer.
     */
    public static <T> ValueConsumer<T> toConsumer(final ValueAction<? super T> action) {
        // Each accept call forwards its value to execute on the given action.
        return action::execute;
    }
}
