/*
 * Wraps a next action and a captured value. The first execute forwards the captured value to next
 * exactly once, and every execute then calls onExecute with the captured value and the incoming
 * value.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Passes the captured value to the next action on first use, then handles every value itself.
 */
public abstract class OneShotAction<Strategy, Capture extends Strategy> implements ValueAction<Strategy> {

    private Capture captured;
    private ValueAction<? super Strategy> next;

    /**
     * Set before next runs, so a re-entrant call from inside next does not forward the captured
     * value again.
     */
    private boolean executed;

    protected OneShotAction(ValueAction<? super Strategy> next, Capture captured) {
        this.next = next;
        this.captured = captured;
    }

    public void runOnce() {
        if (!executed) {
            executed = true;
            next.execute(captured);
        }
    }

    protected abstract void onExecute(Capture register, Strategy strategy);

    @Override
    public void execute(Strategy value) {
        // runOnce always comes first, so next has already received the captured value before the
        // first onExecute.
        runOnce();
        onExecute(captured, value);
    }

}
