/*
 * Holds the filter and sort settings for a blocked-sensitive-messages report query, on top of the
 * fields inherited from ReportWebBaseRequest. Each property is a plain field with a getter and
 * setter and no validation, so null, empty or duplicate entries pass through unchanged.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class BlockSensitiveMessagesReportWebRequest extends ReportWebBaseRequest {
    /**
     * The array getters hand back the stored array itself, not a copy, so changing an element
     * through a getter changes this request.
     */
    private String[] AgentData;
    private String[] CustomerData;
    private String InteractionId;
    private String MessageCategory;
    private OrderByBSMColumn OrderByColumn;
    private String[] PatternCode;

    public String[] getAgentData() {
        return this.AgentData;
    }

    public String[] getCustomerData() {
        return this.CustomerData;
    }

    public String getInteractionId() {
        return this.InteractionId;
    }

    public String getMessageCategory() {
        return this.MessageCategory;
    }

    public OrderByBSMColumn getOrderByColumn() {
        return this.OrderByColumn;
    }

    public String[] getPatternCode() {
        return this.PatternCode;
    }

    public void setAgentData(String[] value) {
        this.AgentData = value;
    }

    public void setCustomerData(String[] value) {
        this.CustomerData = value;
    }

    public void setInteractionId(String value) {
        this.InteractionId = value;
    }

    public void setMessageCategory(String value) {
        this.MessageCategory = value;
    }

    public void setOrderByColumn(OrderByBSMColumn value) {
        this.OrderByColumn = value;
    }

    public void setPatternCode(String[] value) {
        this.PatternCode = value;
    }

    /**
     * Arrays.toString prints a null array as "null", so an unset filter shows up that way; the
     * base class text is nested in an inner bracket at the end.
     */
    public String toString() {
        return "BlockSensitiveMessagesReportWebRequest: [CustomerData: " + Arrays.toString(this.CustomerData) + ", AgentData: " + Arrays.toString(this.AgentData) + ", MessageCategory: " + this.MessageCategory + ", PatternCode: " + Arrays.toString(this.PatternCode) + ", InteractionId: " + this.InteractionId + ", OrderByColumn: " + this.OrderByColumn + ", [" + super.toString() + "]]";
    }
}
