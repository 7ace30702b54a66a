package com.zennotor.vcc.android.rest;

public class ExternalRestRequest 
 {

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // There are no fields, so this always returns "ExternalRestRequest: []".
        return "ExternalRestRequest: ["
        		
            + "]";
    }	
 }
