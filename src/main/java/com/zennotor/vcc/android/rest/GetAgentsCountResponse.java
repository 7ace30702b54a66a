/*
 * Carries one Integer count; it is null when unset, and unboxing null into an int throws.
 */
package com.zennotor.vcc.android.rest;

public class GetAgentsCountResponse {

    private Integer Count;

    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer count) {
        this.Count = count;
    }

    @Override
    public String toString() {
        return "GetAgentsCountResponse: [Count: " + Count + "]";
    }
}
