/*
 * Holds the rows of a workgroup channel-wise report as an array of WorkgroupChannelWiseSlimDTO.
 * One setter and getter pair stores and reads the array, and toString renders it for logging.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class WorkgroupChannelWiseReportWebResponse {
    private WorkgroupChannelWiseSlimDTO[] WorkgroupChannelWiseReportWebArray;

    public WorkgroupChannelWiseReportWebResponse() {
    }

    public WorkgroupChannelWiseSlimDTO[] getWorkgroupChannelWiseReportWebArray() {
        return this.WorkgroupChannelWiseReportWebArray;
    }

    public void setWorkgroupChannelWiseReportWebArray(WorkgroupChannelWiseSlimDTO[] WorkgroupChannelWiseReportWebArray) {
        this.WorkgroupChannelWiseReportWebArray = WorkgroupChannelWiseReportWebArray;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element through its own toString, and prints "null" when no
        // array has been set.
        return "WorkgroupChannelWiseReportWebResponse: [WorkgroupChannelWiseReportWebArray: " + Arrays.toString(this.WorkgroupChannelWiseReportWebArray) + "]";
    }

}
