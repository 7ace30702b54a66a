/*
 * Mutable record of one user's state for one offer: ids, an iteration count that addIteration
 * raises by one, and an expired flag.
 */
package com.calnono.one.zenvevel.data.model;

public class ZenveVelInfoDTO {

    private String userId;
    private String offerId;
    private int iterations;
    /**
     * Boxed, but only ever set from a boolean by the constructor and setter, so isExpired never
     * unboxes null.
     */
    private Boolean expired;

    public ZenveVelInfoDTO(String userId, String offerId, int iterations, boolean expired) {
        this.userId = userId;
        this.offerId = offerId;
        this.iterations = iterations;
        this.expired = expired;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public int getIterations() {
        return iterations;
    }

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void addIteration() {
        // Wraps to a negative number past Integer.MAX_VALUE, as int arithmetic does.
        this.iterations++;
    }
}
