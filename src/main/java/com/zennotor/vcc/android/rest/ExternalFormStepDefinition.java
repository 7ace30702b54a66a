package com.zennotor.vcc.android.rest;

/** 
 Contains data necessary for displaying External Form step, its the src link and hash.
*/
public class ExternalFormStepDefinition extends CustomStepDefinitionBase 
{
         /**
          * The Buttons array is held and returned by reference, and it may be null or empty.
          */
         private StepButton [] Buttons;    
         /**
          * HashMd5 and Url are stored as given; nothing here checks one against the other.
          */
         private String HashMd5;    
         private String Url;      
        /** 
         Contains external form step buttons which can be executed by user.
        */
        public StepButton [] getButtons() 
        {
                return Buttons;
        }
        public String getHashMd5() 
        {
                return HashMd5;
        }
        public String getUrl() 
        {
                return Url;
        }
        /** 
         Contains external form step buttons which can be executed by user.
        */
        public void setButtons(StepButton [] value) 
        {
                this.Buttons = value;
        }
        public void setHashMd5(String value) 
        {
                this.HashMd5 = value;
        }
        public void setUrl(String value) 
        {
                this.Url = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Buttons go through Arrays.toString so each StepButton prints, and the parent text is
        // nested last.
        return "ExternalFormStepDefinition: ["
                    + "Url: " + Url
                    + ", HashMd5: " + HashMd5
                    + ", Buttons: " + java.util.Arrays.toString(Buttons)
                    + ", [" + super.toString() + "]"
            + "]";
    }	
 }
