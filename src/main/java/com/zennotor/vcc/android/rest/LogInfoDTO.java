/*
 * Holds one log entry, a LoggerLevel and its text, behind plain getters and setters that check
 * nothing, so either field may be null.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class LogInfoDTO {
    
    
    private LoggerLevel Level;
    	public LoggerLevel getLevel() { 
		return Level; 
	}
	public String getLogData() { 
		return LogData; 
	}
	public void setLevel(LoggerLevel value) { 
		this.Level = value ;
	}
	public void setLogData(String value) { 
		this.LogData = value ;
	}
		
	
	private String LogData;
	
    
        
    /**
     * Prints LogData before Level, so text "x" with setLevel(LoggerLevel.Warn) gives "LogInfoDTO:
     * [LogData: x, Level: Warn]". A null field prints as "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("LogInfoDTO: ")
                        .append("[LogData: ")
                        .append(this.LogData)                        
                        .append(", Level: ")
                        .append(this.Level)                        
                        .append("]");
            return sb.toString();
        }
    
}
