/*
 * Asks for a list of history files by a start Date and an Amount, both boxed and possibly null.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class GetHistoryFileListRequest {

    private Integer Amount;

    private Date From;

    public Integer getAmount() {
        return Amount;
    }

    public Date getFrom() {
        return From;
    }

    public void setAmount(Integer amount) {
        this.Amount = amount;
    }

    /**
     * The Date is kept by reference, so changing it after this call alters the request.
     */
    public void setFrom(Date from) {
        this.From = from;
    }

    @Override
    public String toString() {
        return "GetHistoryFileListRequest: [From: " + From + ", Amount: " + Amount + "]";
    }
}
