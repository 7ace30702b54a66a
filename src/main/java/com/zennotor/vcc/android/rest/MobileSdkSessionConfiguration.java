/*
 * Holds a polling interval and a retry interval as boxed Integers, with no range checks. Zero,
 * negative and null values are all accepted.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class MobileSdkSessionConfiguration {
    
    
    
	/**
	 * Returns Integer, so an unset value comes back null, and assigning it to an int throws
	 * NullPointerException.
	 */
	public Integer getPollingInterval() { 
		return PollingInterval; 
	}
	public Integer getRetryInterval() { 
		return RetryInterval; 
	}
	public void setPollingInterval(Integer value) { 
		this.PollingInterval = value ;
	}
	public void setRetryInterval(Integer value) { 
		this.RetryInterval = value ;
	}
		
	
	private Integer PollingInterval;
	private Integer RetryInterval;
        
    /**
     * Prints PollingInterval then RetryInterval. Unset intervals print as "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MobileSdkSessionConfiguration: ")
                        .append("[PollingInterval: ")
                        .append(this.PollingInterval)                        
                        .append(", RetryInterval: ")
                        .append(this.RetryInterval)                        
                        .append("]");
            return sb.toString();
        }
    
}
