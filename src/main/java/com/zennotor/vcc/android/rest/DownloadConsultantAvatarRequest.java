package com.zennotor.vcc.android.rest;

/** 
 Request for consultant avatar downloading.
*/
public class DownloadConsultantAvatarRequest 
{
         /**
          * AgentPublicId is passed on as given; nothing here checks its format.
          */
         private String AgentPublicId;    
         /**
          * A single ImageSize value per request, which stays null until set.
          */
         private ImageSize Size;      
        /** 
         Gets the agent public identifier.
        */
        public String getAgentPublicId() 
        {
                return AgentPublicId;
        }
        public ImageSize getSize() 
        {
                return Size;
        }
        /** 
         Sets the agent public identifier.
        */
        public void setAgentPublicId(String value) 
        {
                this.AgentPublicId = value;
        }
        public void setSize(ImageSize value) 
        {
                this.Size = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DownloadConsultantAvatarRequest: ["
                    + "AgentPublicId: " + AgentPublicId
                    + ", Size: " + Size
            + "]";
    }	
 }
