package com.zennotor.vcc.android.rest;

public class EstimatedWaitingTimeResponse 
{
         /**
          * The array is returned without copying and may be null or empty.
          */
         private EstimatedWaitingTimeEntry [] Entries;      
        /** 
         Estimated waiting time entries, one for each subject that may list customer in queue.
        */
        public EstimatedWaitingTimeEntry [] getEntries() 
        {
                return Entries;
        }
        /** 
         Estimated waiting time entries, one for each subject that may list customer in queue.
        */
        public void setEntries(EstimatedWaitingTimeEntry [] value) 
        {
                this.Entries = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Arrays.toString prints each entry, or "null" when Entries is null.
        return "EstimatedWaitingTimeResponse: ["
                    + "Entries: " + java.util.Arrays.toString(Entries)
            + "]";
    }	
 }
