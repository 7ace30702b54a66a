package com.calnono.one.evtarix.ui;

/**
 * Represents the layout IDs for the Start-up Actions screen.
 * These constants are used to define the layout resources for both the fragment and its wrapper.
 */
public final class EvtaRixLayoutIds {

    /**
     * The layout ID inflated by FragmentEvtaRixBinding.
     */
    public static int fragmentEvtaRixLayout = 2131624463;

    /**
     * The layout ID inflated by FragmentEvtaRixWrapperBinding.
     */
    public static int fragmentEvtaRixWrapperLayout = 2131624464;
}
