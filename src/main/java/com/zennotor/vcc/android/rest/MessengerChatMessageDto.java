/*
 * One chat message: a messenger id, the text, and the absolute time it carries. The plain
 * accessors check nothing, so any field may be null.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
* Representation of DTO
**/
public class MessengerChatMessageDto {
    
    
    
	/**
	 * Returns the stored Date object, not a copy, so calling setTime on it changes this message's
	 * time.
	 */
	public Date getAbsoluteTime() { 
		return AbsoluteTime; 
	}
	public String getMessengerId() { 
		return MessengerId; 
	}
	public String getText() { 
		return Text; 
	}
	public void setAbsoluteTime(Date value) { 
		this.AbsoluteTime = value ;
	}
	public void setMessengerId(String value) { 
		this.MessengerId = value ;
	}
	public void setText(String value) { 
		this.Text = value ;
	}
		
	
	private String MessengerId;
	private String Text;
	private Date AbsoluteTime;
        
    /**
     * Prints MessengerId, Text, then AbsoluteTime. The time uses Date.toString, so the same
     * instant reads differently on devices in other time zones.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MessengerChatMessageDto: ")
                        .append("[MessengerId: ")
                        .append(this.MessengerId)                        
                        .append(", Text: ")
                        .append(this.Text)                        
                        .append(", AbsoluteTime: ")
                        .append(this.AbsoluteTime)                        
                        .append("]");
            return sb.toString();
        }
    
}
