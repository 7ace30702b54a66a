/*
 * Extends ReportWebBaseRequest with workgroup names, an array of InteractionType channels and an
 * OrderByWorkgroupSummaryColumn. Unlike the channel-wise request, it also carries channels.
 * toString prints both arrays by content, then the column, then the parent's text.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class WorkgroupSummaryReportWebRequest extends ReportWebBaseRequest {
    private String[] Workgroup;
    private InteractionType[] Channel;
    private OrderByWorkgroupSummaryColumn OrderByColumn;

    public WorkgroupSummaryReportWebRequest() {
    }

    public InteractionType[] getChannel() {
        return this.Channel;
    }

    public OrderByWorkgroupSummaryColumn getOrderByColumn() {
        return this.OrderByColumn;
    }

    public String[] getWorkgroup() {
        return this.Workgroup;
    }

    public void setChannel(InteractionType[] Channel) {
        // Stores the caller's array reference without copying it, so later edits to that array
        // also change this request's channels.
        this.Channel = Channel;
    }

    public void setOrderByColumn(OrderByWorkgroupSummaryColumn OrderByColumn) {
        this.OrderByColumn = OrderByColumn;
    }

    public void setWorkgroup(String[] Workgroup) {
        this.Workgroup = Workgroup;
    }

    @Override
    public String toString() {
        return "WorkgroupSummaryReportWebRequest: [Workgroup: " + Arrays.toString(this.Workgroup) + ", Channel: " + Arrays.toString(this.Channel) + ", OrderByColumn: " + this.OrderByColumn + ", " + "[" + super.toString() + "]" + "]";
    }

}
