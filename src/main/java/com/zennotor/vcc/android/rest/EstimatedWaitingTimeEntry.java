/*
 * Pairs a subject id with an estimated wait in seconds. An array of these entries forms
 * EstimatedWaitingTimeResponse.
 */
package com.zennotor.vcc.android.rest;

public class EstimatedWaitingTimeEntry 
{
         private String SubjectId;    
         /**
          * The unit is seconds and no conversion is done here; e.g. 90 means one and a half
          * minutes. Null means no value was set.
          */
         private Integer WaitingTimeInSeconds;      
        public String getSubjectId() 
        {
                return SubjectId;
        }
        public Integer getWaitingTimeInSeconds() 
        {
                return WaitingTimeInSeconds;
        }
        public void setSubjectId(String value) 
        {
                this.SubjectId = value;
        }
        public void setWaitingTimeInSeconds(Integer value) 
        {
                this.WaitingTimeInSeconds = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "EstimatedWaitingTimeEntry: ["
                    + "SubjectId: " + SubjectId
                    + ", WaitingTimeInSeconds: " + WaitingTimeInSeconds
            + "]";
    }	
 }
