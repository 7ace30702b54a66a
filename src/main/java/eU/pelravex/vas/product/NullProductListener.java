/*
 * A listener that ignores every long it receives; INSTANCE is the shared object for places where a
 * listener is required.
 */
package eu.pelravex.vas.product;

import ui.product.LongListener;

public class NullProductListener implements LongListener {

    public static final NullProductListener INSTANCE = new NullProductListener();

    @Override
    public void onValue(long value) {

    }
}
