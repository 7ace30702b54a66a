/*
 * Holds only a Date, the absolute time on a typing notice, stored and returned as the same object
 * rather than a copy.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
* Representation of DTO
**/
public class NotifyPartyIsTypingChatMessageDto {
    
    
    
	public Date getAbsoluteTime() { 
		return AbsoluteTime; 
	}
	public void setAbsoluteTime(Date value) { 
		this.AbsoluteTime = value ;
	}
		
	
	private Date AbsoluteTime;
        
    /**
     * The time prints through Date.toString, so its text follows the device's default time zone.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NotifyPartyIsTypingChatMessageDto: ")
                        .append("[AbsoluteTime: ")
                        .append(this.AbsoluteTime)                        
                        .append("]");
            return sb.toString();
        }
    
}
