/*
 * Carries the call-records rows on top of the ReportWebBaseResponse fields; toString lists the
 * rows with Arrays.toString and nests the base class text after them.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CallRecordsReportWebResponse extends ReportWebBaseResponse {
    private CallRecordsSlimDTO[] CallRecordsReportWebArray;

    public CallRecordsSlimDTO[] getCallRecordsReportWebArray() {
        return this.CallRecordsReportWebArray;
    }

    public void setCallRecordsReportWebArray(CallRecordsSlimDTO[] value) {
        this.CallRecordsReportWebArray = value;
    }

    public String toString() {
        return "CallRecordsReportWebResponse: [CallRecordsReportWebArray: " + Arrays.toString(this.CallRecordsReportWebArray) + ", [" + super.toString() + "]]";
    }
}
