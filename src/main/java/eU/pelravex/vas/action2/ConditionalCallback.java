/*
 * Wraps a no-argument action so it runs only if the Enablable reports enabled at the moment
 * execute is called; otherwise the call does nothing.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.matchers.Enablable;

public class ConditionalCallback implements VoidAction {
    private VoidAction action;
    private Enablable condition;

    public ConditionalCallback(VoidAction action, Enablable condition) {
        this.action = action;
        this.condition = condition;
    }

    @Override
    public void execute() {
        if (this.condition.isEnabled()) {
            this.action.execute();
        }

    }
}
