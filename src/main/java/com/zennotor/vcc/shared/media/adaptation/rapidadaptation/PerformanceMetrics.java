/*
 * Gson-mapped holder of decoding speed and WebGL use, with plain getters and setters and no checks
 * on the values.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

public class PerformanceMetrics {
    @SerializedName("machineDecodingSpeed")
    long machineDecodingSpeed;

    @SerializedName("usingWebGl")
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
