/*
 * Holds the interaction type for an extended connection preference. toString prints it.
 */
package com.zennotor.vcc.android.rest;

public class ExtendConnectionPreferenceDTO 
{
         /**
          * The field has the same name as its type, so in an expression in this class a bare
          * InteractionType refers to the field; a static member of the enum needs the fully
          * qualified type name here.
          */
         private InteractionType InteractionType;      
        public InteractionType getInteractionType() 
        {
                return InteractionType;
        }
        public void setInteractionType(InteractionType value) 
        {
                this.InteractionType = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "ExtendConnectionPreferenceDTO: ["
                    + "InteractionType: " + InteractionType
            + "]";
    }	
 }
