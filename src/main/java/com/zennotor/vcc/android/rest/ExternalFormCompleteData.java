package com.zennotor.vcc.android.rest;

/** 
 Data provided by client when external form step is completed.
*/
public class ExternalFormCompleteData 
{
         /**
          * Form data travels as one string. This class does not parse or check it, and it may be
          * null.
          */
         private String FormData;      
        /** 
         Contains filled in form data.
        */
        public String getFormData() 
        {
                return FormData;
        }
        /** 
         Contains filled in form data.
        */
        public void setFormData(String value) 
        {
                this.FormData = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "ExternalFormCompleteData: ["
                    + "FormData: " + FormData
            + "]";
    }	
 }
