package com.zennotor.vcc.android.rest;

public class DownloadPublicAvatarRequest 
{
         /**
          * Only the party public id is carried. It is stored as given and may be null.
          */
         private String PartyPublicId;      
        /** 
         Gets the party public identifier.
        */
        public String getPartyPublicId() 
        {
                return PartyPublicId;
        }
        /** 
         Sets the party public identifier.
        */
        public void setPartyPublicId(String value) 
        {
                this.PartyPublicId = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "DownloadPublicAvatarRequest: ["
                    + "PartyPublicId: " + PartyPublicId
            + "]";
    }	
 }
