package com.sylatix.mchipengine.assessment;

// Processing states kept as int constants; values() returns a copy of all of them.
public final class ProcessingState { private static final int[] STATES = new int[] { 1, 2, 3, 4, 5, 6 }; public static final int STATE_ONE = 1; public static final int STATE_TWO = 2; public static final int STATE_THREE = 3; public static final int STATE_FOUR = 4; public static final int STATE_FIVE = 5; public static final int STATE_SIX = 6; public static int[] values() { return STATES.clone(); } protected ProcessingState() {}}
