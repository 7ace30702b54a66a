/*
 * Wraps an array of WorkgroupSummarySlimDTO rows. The getter returns the same array the setter
 * stored, and toString prints each row through its own toString, or "null" when unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class WorkgroupSummaryReportWebResponse {
    private WorkgroupSummarySlimDTO[] WorkgroupSummaryReportWebArray;

    public WorkgroupSummaryReportWebResponse() {
    }

    public WorkgroupSummarySlimDTO[] getWorkgroupSummaryReportWebArray() {
        return this.WorkgroupSummaryReportWebArray;
    }

    public void setWorkgroupSummaryReportWebArray(WorkgroupSummarySlimDTO[] WorkgroupSummaryReportWebArray) {
        this.WorkgroupSummaryReportWebArray = WorkgroupSummaryReportWebArray;
    }

    @Override
    public String toString() {
        return "WorkgroupSummaryReportWebResponse: [WorkgroupSummaryReportWebArray: " + Arrays.toString(this.WorkgroupSummaryReportWebArray) + "]";
    }

}
