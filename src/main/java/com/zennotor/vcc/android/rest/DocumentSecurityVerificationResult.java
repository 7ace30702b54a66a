/*
 * Records one verification check by id, with two flags: whether it was checked and whether a hint
 * was shown. DocumentSecurityVerificationResultLog extends it with a name.
 */
package com.zennotor.vcc.android.rest;

public class DocumentSecurityVerificationResult 
{
         /**
          * Both flags are Boolean wrappers and stay null until set, so null, true and false are
          * three distinct states.
          */
         private Boolean HintShown;    
         private String Id;    
         private Boolean IsChecked;      
        public Boolean getHintShown() 
        {
                return HintShown;
        }
        public String getId() 
        {
                return Id;
        }
        public Boolean getIsChecked() 
        {
                return IsChecked;
        }
        public void setHintShown(Boolean value) 
        {
                this.HintShown = value;
        }
        public void setId(String value) 
        {
                this.Id = value;
        }
        public void setIsChecked(Boolean value) 
        {
                this.IsChecked = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Prints Id first, then IsChecked and HintShown; unset values print as "null".
        return "DocumentSecurityVerificationResult: ["
                    + "Id: " + Id
                    + ", IsChecked: " + IsChecked
                    + ", HintShown: " + HintShown
            + "]";
    }	
 }
