package com.zennotor.vcc.android.rest;

/** 
 Indicates that the stream is being ended. No more binary data will be send through this stream.
*/
public class EndOfStreamDTO extends BaseDTOControlFrame 
 {

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Has no fields of its own, so the text holds only the BaseDTOControlFrame output.
        return "EndOfStreamDTO: ["
        		+ ", [" + super.toString() + "]"
            + "]";
    }	
 }
