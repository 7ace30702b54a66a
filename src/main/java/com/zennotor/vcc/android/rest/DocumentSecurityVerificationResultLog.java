/*
 * Adds a Name to a verification result. toString prints the name, then the parent's id and flags
 * in brackets.
 */
package com.zennotor.vcc.android.rest;

public class DocumentSecurityVerificationResultLog extends DocumentSecurityVerificationResult 
{
         private String Name;      
        public String getName() 
        {
                return Name;
        }
        public void setName(String value) 
        {
                this.Name = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // The parent's toString supplies Id, IsChecked and HintShown, nested in brackets after
        // Name.
        return "DocumentSecurityVerificationResultLog: ["
                    + "Name: " + Name
                    + ", [" + super.toString() + "]"
            + "]";
    }	
 }
