package com.zennotor.vcc.android.rest;

/** 
 Data send to server when survey is being displayed.
*/
public class DisplaySurveyRequest 
{
         /**
          * Holds only the survey id; it is null until set, and toString prints it as "null".
          */
         private String SurveyId;      
        public String getSurveyId() 
        {
                return SurveyId;
        }
        public void setSurveyId(String value) 
        {
                this.SurveyId = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DisplaySurveyRequest: ["
                    + "SurveyId: " + SurveyId
            + "]";
    }	
 }
