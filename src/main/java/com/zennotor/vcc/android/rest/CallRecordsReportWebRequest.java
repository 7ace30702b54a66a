/*
 * Holds the filters for a call-records report query (workgroups, channels, record content types
 * and an interaction id) plus the sort column, on top of the ReportWebBaseRequest fields. The
 * arrays are stored by reference and may be null or empty; this class gives neither case a meaning
 * of its own.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CallRecordsReportWebRequest extends ReportWebBaseRequest {
    private InteractionType[] Channel;
    private String InteractionId;
    private OrderByCallRecordsColumn OrderByColumn;
    private RecordContentType[] RecordContentTypes;
    private String[] Workgroup;

    public InteractionType[] getChannel() {
        return this.Channel;
    }

    public String getInteractionId() {
        return this.InteractionId;
    }

    public OrderByCallRecordsColumn getOrderByColumn() {
        return this.OrderByColumn;
    }

    public RecordContentType[] getRecordContentTypes() {
        return this.RecordContentTypes;
    }

    public String[] getWorkgroup() {
        return this.Workgroup;
    }

    public void setChannel(InteractionType[] value) {
        this.Channel = value;
    }

    public void setInteractionId(String value) {
        this.InteractionId = value;
    }

    public void setOrderByColumn(OrderByCallRecordsColumn value) {
        this.OrderByColumn = value;
    }

    public void setRecordContentTypes(RecordContentType[] value) {
        this.RecordContentTypes = value;
    }

    public void setWorkgroup(String[] value) {
        this.Workgroup = value;
    }

    /**
     * Each array prints through Arrays.toString, as "null" when unset and "[]" when empty; the
     * base class text follows in an inner bracket.
     */
    public String toString() {
        return "CallRecordsReportWebRequest: [Workgroup: " + Arrays.toString(this.Workgroup) + ", Channel: " + Arrays.toString(this.Channel) + ", RecordContentTypes: " + Arrays.toString(this.RecordContentTypes) + ", InteractionId: " + this.InteractionId + ", OrderByColumn: " + this.OrderByColumn + ", [" + super.toString() + "]]";
    }
}
