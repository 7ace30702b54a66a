/*
 * Shared do-nothing action and pair consumer that accepts any argument type, for slots that
 * require a filler or style action but should have no effect.
 */
package app.view2;

import eu.pelravex.vas.functional.PairConsumer;

import com.dorrebex.android.base.interfaces.ValueAction;

public class NoOpViewFiller implements ValueAction<Object>, PairConsumer<Object, Object> {

    public static final NoOpViewFiller INSTANCE = new NoOpViewFiller();

    public static NoOpViewFiller getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Object param) {
    }

    @Override
    public void acceptPair(Object params, Object toSetup) {

    }
}
