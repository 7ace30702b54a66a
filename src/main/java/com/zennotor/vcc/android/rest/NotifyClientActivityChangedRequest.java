/*
 * Reports a client activity change, carrying a ClientActivityChangedState and, beside it, a
 * deprecated Boolean IsActive flag.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NotifyClientActivityChangedRequest {
    
    
    private ClientActivityChangedState ClientActivityState;
    	public ClientActivityChangedState getClientActivityState() { 
		return ClientActivityState; 
	}
	/**
	 * Deprecated. IsActive is stored separately and is not derived from ClientActivityState, so
	 * the two can disagree.
	 */
	@Deprecated
	public Boolean getIsActive() { 
		return IsActive; 
	}
	public void setClientActivityState(ClientActivityChangedState value) { 
		this.ClientActivityState = value ;
	}
	@Deprecated
	public void setIsActive(Boolean value) { 
		this.IsActive = value ;
	}
		
	
		
	private Boolean IsActive;
	
    
        
    /**
     * Prints IsActive first, even though it is deprecated, then ClientActivityState. Either one
     * may print as "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NotifyClientActivityChangedRequest: ")
                        .append("[IsActive: ")
                        .append(this.IsActive)                        
                        .append(", ClientActivityState: ")
                        .append(this.ClientActivityState)                        
                        .append("]");
            return sb.toString();
        }
    
}
