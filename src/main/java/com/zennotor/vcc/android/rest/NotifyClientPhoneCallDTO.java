/*
 * Carries a single ClientPhoneCallStatus, set and read with no checks; it starts null.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NotifyClientPhoneCallDTO {
    
    
    private ClientPhoneCallStatus PhoneCallStatus;
    	public ClientPhoneCallStatus getPhoneCallStatus() { 
		return PhoneCallStatus; 
	}
	public void setPhoneCallStatus(ClientPhoneCallStatus value) { 
		this.PhoneCallStatus = value ;
	}
		
	
    
        
    /**
     * Gives "NotifyClientPhoneCallDTO: [PhoneCallStatus: null]" until a status is set, and after
     * that the constant's name in place of null.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NotifyClientPhoneCallDTO: ")
                        .append("[PhoneCallStatus: ")
                        .append(this.PhoneCallStatus)                        
                        .append("]");
            return sb.toString();
        }
    
}
