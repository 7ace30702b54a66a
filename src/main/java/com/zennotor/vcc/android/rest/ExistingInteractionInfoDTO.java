/*
 * Reports two flags about an interaction: whether one exists and whether it can be joined.
 * toString prints both.
 */
package com.zennotor.vcc.android.rest;

public class ExistingInteractionInfoDTO 
{
         /**
          * The two flags are stored independently; nothing here stops CanJoinInteraction from
          * being true while InteractionExists is false or null.
          */
         private Boolean CanJoinInteraction;    
         private Boolean InteractionExists;      
        public Boolean getCanJoinInteraction() 
        {
                return CanJoinInteraction;
        }
        public Boolean getInteractionExists() 
        {
                return InteractionExists;
        }
        public void setCanJoinInteraction(Boolean value) 
        {
                this.CanJoinInteraction = value;
        }
        public void setInteractionExists(Boolean value) 
        {
                this.InteractionExists = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "ExistingInteractionInfoDTO: ["
                    + "CanJoinInteraction: " + CanJoinInteraction
                    + ", InteractionExists: " + InteractionExists
            + "]";
    }	
 }
