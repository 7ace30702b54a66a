/*
 * Runs a given action when a result reports checked and ignores any result that does not; a null
 * result throws.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.matchers.Checkable2;

public class ActionOnSuccess implements ResultListener<Checkable2> {

    private VoidAction action;

    public ActionOnSuccess(VoidAction action) {
        this.action = action;
    }

    @Override
    public void onResult(Checkable2 data) {
        if (data.isChecked()) {
            action.execute();
        }
    }
}
