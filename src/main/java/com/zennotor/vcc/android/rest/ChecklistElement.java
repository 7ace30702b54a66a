/*
 * One checklist entry with a string id, content text and a required flag. It is the element type
 * of the array in ChecklistStepDefinition.
 */
package com.zennotor.vcc.android.rest;

public class ChecklistElement {
    private String Content;
    private String Id;
    /**
     * Boxed, so null when unset; unboxing it directly in a condition throws NullPointerException.
     */
    private Boolean IsRequired;
    public ChecklistElement() {
    }
    public String getContent() {
        return Content;
    }
    public String getId() {
        return Id;
    }
    public Boolean getIsRequired() {
        return IsRequired;
    }
    public void setContent(String value) {
        this.Content = value;
    }
    public void setId(String value) {
        this.Id = value;
    }
    public void setIsRequired(Boolean value) {
        this.IsRequired = value;
    }
    @Override
    public String toString() {
        return "ChecklistElement: [" + "Id: " + this.Id + ", " + "Content: " + this.Content + ", " + "IsRequired: " + this.IsRequired + "]";
    }
}
