/*
 * Adapts a ValueAction of Long to LongListener by boxing each received long and forwarding it to
 * the callback.
 */
package ui.product;

import com.dorrebex.android.base.interfaces.ValueAction;

public class LongCallbackAdapter
    implements LongListener {

    private ValueAction<? super Long> callback;

    public LongCallbackAdapter(ValueAction<? super Long> callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(long value) {
        callback.execute(value);
    }
}
