/*
 * Describes one checklist element by its id, its content text and an array of strings named
 * RunOnTheEnd, with setters for filling it and a toString that expands the array.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class PostSaleSupportChecklistElements {

    private String Content;
    private String Id;
    private String[] RunOnTheEnd;

    public PostSaleSupportChecklistElements() {
    }

    public String getContent() {
        return Content;
    }

    public String getId() {
        return Id;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * this object.
     */
    public String[] getRunOnTheEnd() {
        return RunOnTheEnd;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setRunOnTheEnd(String[] runOnTheEnd) {
        RunOnTheEnd = runOnTheEnd;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and "[a, b]" otherwise, so the output
        // stays readable whether or not the array is set.
        return "PostSaleSupportChecklistElements: [" +
                "Id: " + Id +
                ", Content: " + Content +
                ", RunOnTheEnd: " + Arrays.toString(RunOnTheEnd) +
                ']';
    }
}
