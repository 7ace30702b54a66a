package com.zennotor.vcc.android.rest;

/** 
 Client request for estimated waiting time. No data is necessary to send this request.
*/
public class EstimatedWaitingTimeRequest 
 {

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // There are no fields, so the result is always "EstimatedWaitingTimeRequest: []".
        return "EstimatedWaitingTimeRequest: ["
        		
            + "]";
    }	
 }
