package com.dorrebex.android.base.interfaces;

/**
 * Functional interface for an action that takes no argument.
 *
 */
public interface VoidAction {

    void execute();

    /**
     * Shared action that does nothing each time it is executed.
     */
    VoidAction NO_OP2 = () -> discard();

    /** The same shared action, under the name most callers use. */
    VoidAction NO_OP = NO_OP2;




    private static void discard() {}
    
}
