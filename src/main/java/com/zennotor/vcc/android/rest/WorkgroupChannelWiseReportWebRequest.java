/*
 * Extends ReportWebBaseRequest with an array of workgroup names and an
 * OrderByWorkgroupChannelWiseColumn for ordering. toString prints the array contents, then the
 * column, then the parent's text in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class WorkgroupChannelWiseReportWebRequest extends ReportWebBaseRequest {
    private String[] Workgroup;
    private OrderByWorkgroupChannelWiseColumn OrderByColumn;

    public WorkgroupChannelWiseReportWebRequest() {
    }

    public OrderByWorkgroupChannelWiseColumn getOrderByColumn() {
        return this.OrderByColumn;
    }

    public String[] getWorkgroup() {
        // Returns the stored array itself, so any change to its elements shows up in this request.
        return this.Workgroup;
    }

    public void setOrderByColumn(OrderByWorkgroupChannelWiseColumn OrderByColumn) {
        this.OrderByColumn = OrderByColumn;
    }

    public void setWorkgroup(String[] Workgroup) {
        this.Workgroup = Workgroup;
    }

    @Override
    public String toString() {
        return "WorkgroupChannelWiseReportWebRequest: [Workgroup: " + Arrays.toString(this.Workgroup) + ", OrderByColumn: " + this.OrderByColumn + ", " + "[" + super.toString() + "]" + "]";
    }

}
