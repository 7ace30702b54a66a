/*
 * Carries an id, a message text and a Success flag as a mutable data object.
 */
package com.zennotor.vcc.android.rest;

public class SendGenericMessageDTO {
    private String Id;
    private String Message;
    /**
     * Boxed Boolean that is null when unset, so test it with Boolean.TRUE.equals rather than
     * unboxing it directly in a condition.
     */
    private Boolean Success;
    public String getId() { return Id; }
    public String getMessage() { return Message; }
    public Boolean getSuccess() { return Success; }
    public void setId(String value) { this.Id = value; }
    public void setMessage(String value) { this.Message = value; }
    public void setSuccess(Boolean value) { this.Success = value; }
    @Override
    public String toString() { return "SendGenericMessageDTO: [Success: "+this.Success+", Id: "+this.Id+", Message: "+this.Message+"]"; }
}
