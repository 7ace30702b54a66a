/*
 * Carries one Boolean StartOlp flag that is null until setStartOlp runs; toString prints null,
 * true or false as held.
 */
package com.zennotor.vcc.android.rest;

public class MivoZaSwitchCameraDTO {
    private Boolean StartOlp;

    public Boolean getStartOlp() {
        return StartOlp;
    }

    public void setStartOlp(Boolean StartOlp) {
        this.StartOlp = StartOlp;
    }

    @Override
    public String toString() {
        return "MivoZaSwitchCameraDTO: [" +
                "StartOlp: " + this.StartOlp + "]";
    }
}
