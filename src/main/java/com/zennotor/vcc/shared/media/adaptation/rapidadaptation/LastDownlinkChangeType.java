/*
 * Enumerates three kinds of downlink change: UP, DOWN and NONE.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

public enum LastDownlinkChangeType { UP, DOWN, NONE }
