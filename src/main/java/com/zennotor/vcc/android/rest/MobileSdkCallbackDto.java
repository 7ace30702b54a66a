/*
 * Names a callback by its id and an action name. Both strings are stored and returned without
 * checks, so either may be null or empty.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class MobileSdkCallbackDto {
    
    
    
	public String getActionName() { 
		return ActionName; 
	}
	public String getCallbackId() { 
		return CallbackId; 
	}
	public void setActionName(String value) { 
		this.ActionName = value ;
	}
	public void setCallbackId(String value) { 
		this.CallbackId = value ;
	}
		
	
	private String CallbackId;
	private String ActionName;
        
    /**
     * With CallbackId "c1" and ActionName "close" this yields "MobileSdkCallbackDto: [CallbackId:
     * c1, ActionName: close]". Unset fields print "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MobileSdkCallbackDto: ")
                        .append("[CallbackId: ")
                        .append(this.CallbackId)                        
                        .append(", ActionName: ")
                        .append(this.ActionName)                        
                        .append("]");
            return sb.toString();
        }
    
}
