package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import h5.c_2;

/**
 * Mutable holder; setters store values without checks.
 */
public class PerformanceMetrics {
    @c_2("machineDecodingSpeed")
    long machineDecodingSpeed;

    @c_2("usingWebGl")
    boolean usingWebGl;

    public long getMachineDecodingSpeed() {
        return machineDecodingSpeed;
    }

    public boolean isUsingWebGl() {
        return usingWebGl;
    }

    public void setMachineDecodingSpeed(long machineDecodingSpeed) {
        this.machineDecodingSpeed = machineDecodingSpeed;
    }

    public void setUsingWebGl(boolean usingWebGl) {
        this.usingWebGl = usingWebGl;
    }
}
