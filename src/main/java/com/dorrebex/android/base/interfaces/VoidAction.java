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




    private static void discard() {}
    
}
