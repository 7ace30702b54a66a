/*
 * Describes a button by its content text, an action string and a StepButtonType, all mutable and
 * null until set.
 */
package com.zennotor.vcc.android.rest;

public class StepButton {
    private String Action;
    private String Content;
    private StepButtonType Type;
    public String getAction() { return Action; }
    public String getContent() { return Content; }
    public StepButtonType getType() { return Type; }
    public void setAction(String value) { this.Action = value; }
    public void setContent(String value) { this.Content = value; }
    public void setType(StepButtonType value) { this.Type = value; }
    /**
     * Prints Content first, then Action and Type, whatever the field order.
     */
    @Override
    public String toString() { return "StepButton: [Content: "+this.Content+", Action: "+this.Action+", Type: "+this.Type+"]"; }
}
