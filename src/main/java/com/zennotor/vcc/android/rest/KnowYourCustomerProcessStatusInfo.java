/*
 * Wraps a single CustomerProcessStatus value so it travels as one object; the value is null until
 * setProcessStatus is called, and toString then prints null.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerProcessStatusInfo {
    private CustomerProcessStatus ProcessStatus;

    public CustomerProcessStatus getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(CustomerProcessStatus processStatus) {
        this.ProcessStatus = processStatus;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerProcessStatusInfo: [ProcessStatus: " + ProcessStatus + "]";
    }
}
