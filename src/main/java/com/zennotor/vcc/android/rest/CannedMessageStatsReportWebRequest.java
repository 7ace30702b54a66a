/*
 * Extends the shared report request with a sort column and two string-array filters, and its
 * toString appends the base request text at the end.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CannedMessageStatsReportWebRequest extends ReportWebBaseRequest {

    private OrderByCannedMessageStatsColumn OrderByColumn;
    /**
     * The arrays are stored and returned by reference, so a caller editing an element after
     * setProfile or setLanguage changes this request.
     */
    private String[] Profile;
    private String[] Language;

    public String[] getLanguage() {
        return Language;
    }

    public OrderByCannedMessageStatsColumn getOrderByColumn() {
        return OrderByColumn;
    }

    public String[] getProfile() {
        return Profile;
    }

    public void setLanguage(String[] language) {
        Language = language;
    }

    public void setOrderByColumn(OrderByCannedMessageStatsColumn orderByColumn) {
        OrderByColumn = orderByColumn;
    }

    public void setProfile(String[] profile) {
        Profile = profile;
    }

    @Override
    public String toString() {
        StringBuilder sbCannedMessageStatsReportWebRequest = new StringBuilder("CannedMessageStatsReportWebRequest: [");
        // Arrays.toString prints the elements in brackets, or null when an array is unset.
        return sbCannedMessageStatsReportWebRequest.append("OrderByColumn: ").append(OrderByColumn).append(", Profile: ").append(Arrays.toString(Profile)).append(", Language: ").append(Arrays.toString(Language)).append(", [").append(super.toString()).append("]]").toString();
    }
}
