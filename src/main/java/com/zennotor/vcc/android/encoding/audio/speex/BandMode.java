/*
 * Speex band modes, each carrying the integer that VccSpeexEncoder passes to its native init as
 * the mode.
 */
package com.zennotor.vcc.android.encoding.audio.speex;

public enum BandMode {
    Narrow(0),
    Wide(1),
    UltraWide(2);

    private final int value;

    private BandMode(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
