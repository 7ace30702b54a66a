/*
 * Response holding a MeetingStatus, a status message key, and start and end times. Setters and
 * getters fill and read them with no checks between them.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
* Representation of DTO
**/
public class MisaVioInfoResponse  {
    
    
    /**
     * Nothing here ties EndTime to StartTime. An end before the start, or either one left null, is
     * stored as is.
     */
    private Date EndTime;
    	public Date getEndTime() { 
		return EndTime; 
	}
	public Date getStartTime() { 
		return StartTime; 
	}
	/**
	 * Typed as MeetingStatus, not MeetingStatus2, though the two enums share the same numbers.
	 */
	public MeetingStatus getStatus() { 
		return Status; 
	}
	public String getStatusMessageKey() { 
		return StatusMessageKey; 
	}
	public void setEndTime(Date value) { 
		this.EndTime = value ;
	}
	public void setStartTime(Date value) { 
		this.StartTime = value ;
	}
	public void setStatus(MeetingStatus value) { 
		this.Status = value ;
	}
	public void setStatusMessageKey(String value) { 
		this.StatusMessageKey = value ;
	}
		
	
	private Date StartTime;
	private MeetingStatus Status;
	private String StatusMessageKey;
	
    
        
    /**
     * Prints in the order Status, StatusMessageKey, StartTime, EndTime, which is not the order the
     * fields are declared.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MisaVioInfoResponse: ")
                        .append("[Status: ")
                        .append(this.Status)                        
                        .append(", StatusMessageKey: ")
                        .append(this.StatusMessageKey)                        
                        .append(", StartTime: ")
                        .append(this.StartTime)                        
                        .append(", EndTime: ")
                        .append(this.EndTime)                        
                        .append("]");
            return sb.toString();
        }
    
}
