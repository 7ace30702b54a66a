/*
 * Lets a VoidAction be used where an Action3 is expected: run() forwards straight to the wrapped
 * action's execute().
 */
package eu.pelravex.vas.fragment;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.functional.Action3;

public class ActionAdapter implements Action3 {

    private final VoidAction action;

    public ActionAdapter(VoidAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.execute();
    }

}
