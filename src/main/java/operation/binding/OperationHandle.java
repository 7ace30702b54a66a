package operation.binding;

import com.dorrebex.android.base.interfaces.VoidAction;

/**
 * Controls one call; execute, inherited from VoidAction, runs it.
 */
public  interface OperationHandle extends VoidAction {
    /**
     * Cancels the call
     */
        void cancel();

    /**
     * Confirms the call and cancels it
     */
        void confirm();

}
