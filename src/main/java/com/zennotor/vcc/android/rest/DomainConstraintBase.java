package com.zennotor.vcc.android.rest;

public abstract class DomainConstraintBase 
{    
        
    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // There are no fields, so this always returns "DomainConstraintBase: []".
        return "DomainConstraintBase: ["
        		
            + "]";
    }	
 }
