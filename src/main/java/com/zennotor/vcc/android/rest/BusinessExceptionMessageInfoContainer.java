/*
 * Carries an array of MessageInfo entries together with a Boolean IsComposite flag; both are
 * stored as given, and the array is returned by reference, so edits made through the getter affect
 * this object.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class BusinessExceptionMessageInfoContainer {
    private Boolean IsComposite;
    private MessageInfo[] MessageInfos;

    public Boolean getIsComposite() {
        return this.IsComposite;
    }

    public MessageInfo[] getMessageInfos() {
        return this.MessageInfos;
    }

    public void setIsComposite(Boolean value) {
        this.IsComposite = value;
    }

    public void setMessageInfos(MessageInfo[] value) {
        this.MessageInfos = value;
    }

    public String toString() {
        return "BusinessExceptionMessageInfoContainer: [MessageInfos: " + Arrays.toString(this.MessageInfos) + ", IsComposite: " + this.IsComposite + "]";
    }
}
