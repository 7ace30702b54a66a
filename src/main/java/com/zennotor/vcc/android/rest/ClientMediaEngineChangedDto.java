/*
 * Carries the media engine the client is now using.
 */
package com.zennotor.vcc.android.rest;

public class ClientMediaEngineChangedDto {

    private ClientMediaEngine CurrentClientMediaEngine;

    public ClientMediaEngine getCurrentClientMediaEngine() {
        return CurrentClientMediaEngine;
    }

    public void setCurrentClientMediaEngine(ClientMediaEngine CurrentClientMediaEngine) {
        this.CurrentClientMediaEngine = CurrentClientMediaEngine;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientMediaEngineChangedDto: [");
        // The enum is appended by its constant name, so code 4 prints as "Vp8Wss", not "4".
        sb.append("CurrentClientMediaEngine: ").append(this.CurrentClientMediaEngine);
        sb.append("]");
        return sb.toString();
    }
}
