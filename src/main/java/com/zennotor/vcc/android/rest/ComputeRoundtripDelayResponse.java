/*
 * Holds two boxed tick values, a request arrival time and a response send time, each read and
 * written on its own and null until set.
 */
package com.zennotor.vcc.android.rest;

public class ComputeRoundtripDelayResponse {
    /**
     * Boxed Long rather than long, so an absent value can be told apart from zero.
     */
    private Long RequestArrivalTimeTicks;
    private Long ResponseSendTimeTicks;

    /**
     * returns RequestArrivalTimeTicks
     */

    public Long getRequestArrivalTimeTicks() {
        return this.RequestArrivalTimeTicks;
    }

    /**
     * returns ResponseSendTimeTicks
     */

    public Long getResponseSendTimeTicks() {
        return this.ResponseSendTimeTicks;
    }

    /**
     * set the RequestArrivalTimeTicks to the given value
     */

    public void setRequestArrivalTimeTicks(Long RequestArrivalTimeTicks) {
        this.RequestArrivalTimeTicks = RequestArrivalTimeTicks;
    }

    /**
     * set the ResponseSendTimeTicks to the given value
     */

    public void setResponseSendTimeTicks(Long ResponseSendTimeTicks) {
        this.ResponseSendTimeTicks = ResponseSendTimeTicks;
    }

    @Override
    public String toString() {
        // Both values print in a fixed order, and an unset value appears as the text null.
        return "ComputeRoundtripDelayResponse: [RequestArrivalTimeTicks: " + RequestArrivalTimeTicks + ", ResponseSendTimeTicks: " + ResponseSendTimeTicks + "]";
    }
}
