/*
 * Reports a screen-sharing change through three independent values: a ClientScreenShareStatus, a
 * ClientScreenShareStatusChangedReason and a ScreenSharingSourceType.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NotifyScreenSharingStateChangeRequest {
    
    
    /**
     * Reason is declared apart from Source and Status. All three start null and change only
     * through their own setters, with no check that they agree.
     */
    private ClientScreenShareStatusChangedReason Reason;
    	public ClientScreenShareStatusChangedReason getReason() { 
		return Reason; 
	}
	public ScreenSharingSourceType getSource() { 
		return Source; 
	}
	public ClientScreenShareStatus getStatus() { 
		return Status; 
	}
	public void setReason(ClientScreenShareStatusChangedReason value) { 
		this.Reason = value ;
	}
	public void setSource(ScreenSharingSourceType value) { 
		this.Source = value ;
	}
	public void setStatus(ClientScreenShareStatus value) { 
		this.Status = value ;
	}
		
	
	private ScreenSharingSourceType Source;
	private ClientScreenShareStatus Status;
        
    /**
     * Prints Status, Reason, then Source, whatever the declaration order.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NotifyScreenSharingStateChangeRequest: ")
                        .append("[Status: ")
                        .append(this.Status)                        
                        .append(", Reason: ")
                        .append(this.Reason)                        
                        .append(", Source: ")
                        .append(this.Source)                        
                        .append("]");
            return sb.toString();
        }
    
}
