/*
 * Callback for primitive long values, adapted to ValueAction by LongCallbackAdapter.
 */
package ui.product;

public interface LongListener {

    void onValue(long value);
}
