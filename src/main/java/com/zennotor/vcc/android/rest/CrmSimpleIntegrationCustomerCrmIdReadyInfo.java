package com.zennotor.vcc.android.rest;

/**
 * Holds three id strings, each of which may be null. No format or relation between them is checked
 * here.
 */
public class CrmSimpleIntegrationCustomerCrmIdReadyInfo {
    private String CustomerCrmId;
    private String CustomerId;
    private String InteractionId;

    /**
     * returns CustomerCrmId
     */

    public String getCustomerCrmId() {
        return this.CustomerCrmId;
    }

    /**
     * returns CustomerId
     */

    public String getCustomerId() {
        return this.CustomerId;
    }

    /**
     * returns InteractionId
     */

    public String getInteractionId() {
        return this.InteractionId;
    }

    /**
     * set the CustomerCrmId to the given value
     */

    public void setCustomerCrmId(String CustomerCrmId) {
        this.CustomerCrmId = CustomerCrmId;
    }

    /**
     * set the CustomerId to the given value
     */

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    /**
     * set the InteractionId to the given value
     */

    public void setInteractionId(String InteractionId) {
        this.InteractionId = InteractionId;
    }

    /**
     * Prints the fields in the reverse of their declaration order, starting with InteractionId.
     */
    @Override
    public String toString() {
        return "CrmSimpleIntegrationCustomerCrmIdReadyInfo: [InteractionId: " + InteractionId + ", CustomerId: " + CustomerId + ", CustomerCrmId: " + CustomerCrmId + "]";
    }
}
