/*
 * Carries one send-time tick value as a boxed Long, so it stays null until setRequestSendTimeTicks
 * is called.
 */
package com.zennotor.vcc.android.rest;

public class ComputeRoundtripDelayRequest {
    private Long RequestSendTimeTicks;

    /**
     * returns RequestSendTimeTicks
     */

    public Long getRequestSendTimeTicks() {
        return this.RequestSendTimeTicks;
    }

    /**
     * set the RequestSendTimeTicks to the given value
     */

    public void setRequestSendTimeTicks(Long RequestSendTimeTicks) {
        this.RequestSendTimeTicks = RequestSendTimeTicks;
    }

    @Override
    public String toString() {
        // String concatenation prints null for an unset value instead of throwing.
        return "ComputeRoundtripDelayRequest: [RequestSendTimeTicks: " + RequestSendTimeTicks + "]";
    }
}
