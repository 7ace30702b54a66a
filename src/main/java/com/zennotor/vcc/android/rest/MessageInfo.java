/*
 * Pairs a message code with a map of named parameter values. Both are stored and returned as
 * given, with no checks, so either may be null.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

/**
* Representation of DTO
**/
public class MessageInfo {
    
    
    
	public String getMessageCode() { 
		return MessageCode; 
	}
	/**
	 * Hands back the stored HashMap itself, so a caller who adds or removes entries changes this
	 * object.
	 */
	public HashMap<String, Object> getParameters() { 
		return Parameters; 
	}
	public void setMessageCode(String value) { 
		this.MessageCode = value ;
	}
	public void setParameters(HashMap<String, Object> value) { 
		this.Parameters = value ;
	}
		
	
	private String MessageCode;
	private HashMap<String, Object> Parameters;
        
    /**
     * Parameters print through HashMap.toString as {key=value, ...} with no fixed entry order. A
     * null map prints as "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MessageInfo: ")
                        .append("[MessageCode: ")
                        .append(this.MessageCode)                        
                        .append(", Parameters: ")
                        .append(this.Parameters)                        
                        .append("]");
            return sb.toString();
        }
    
}
