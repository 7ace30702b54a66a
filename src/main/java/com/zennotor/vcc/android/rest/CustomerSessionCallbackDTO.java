package com.zennotor.vcc.android.rest;

/**
 * Callback record made of two strings and a number, each of which may be null.
 */
public class CustomerSessionCallbackDTO {
    private String ActionName;
    private String CallbackId;
    /**
     * Boxed Long, so null means no sequence number. No ordering or uniqueness of sequence numbers
     * is checked here.
     */
    private Long SequenceNo;

    /**
     * returns ActionName
     */

    public String getActionName() {
        return this.ActionName;
    }

    /**
     * returns CallbackId
     */

    public String getCallbackId() {
        return this.CallbackId;
    }

    /**
     * returns SequenceNo
     */

    public Long getSequenceNo() {
        return this.SequenceNo;
    }

    /**
     * set the ActionName to the given value
     */

    public void setActionName(String ActionName) {
        this.ActionName = ActionName;
    }

    /**
     * set the CallbackId to the given value
     */

    public void setCallbackId(String CallbackId) {
        this.CallbackId = CallbackId;
    }

    /**
     * set the SequenceNo to the given value
     */

    public void setSequenceNo(Long SequenceNo) {
        this.SequenceNo = SequenceNo;
    }

    @Override
    public String toString() {
        return "CustomerSessionCallbackDTO: [CallbackId: " + CallbackId + ", SequenceNo: " + SequenceNo + ", ActionName: " + ActionName + "]";
    }
}
