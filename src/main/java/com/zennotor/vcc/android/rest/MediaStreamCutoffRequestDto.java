/*
 * Request holding a single MediaType, Audio, Video or Screen, set and read with no checks; it
 * starts null.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class MediaStreamCutoffRequestDto {
    
    
    private MediaType StreamType;
    	public MediaType getStreamType() { 
		return StreamType; 
	}
	public void setStreamType(MediaType value) { 
		this.StreamType = value ;
	}
		
	
    
        
    /**
     * With StreamType set to Video this returns "MediaStreamCutoffRequestDto: [StreamType:
     * Video]". When unset it prints "null".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MediaStreamCutoffRequestDto: ")
                        .append("[StreamType: ")
                        .append(this.StreamType)                        
                        .append("]");
            return sb.toString();
        }
    
}
