package com.zennotor.vcc.android.rest;

/** 
 Response for avatar downloading request. 3 avatars are send in 3 different sizes.
*/
public class DownloadAvatarResponse 
{
         /**
          * Boolean, so it is null until set; unboxing null throws NullPointerException.
          */
         private Boolean DefaultAvatar;    
         /**
          * The three images are separate arrays, and the getters return them without copying.
          * Changes made by callers affect this object.
          */
         private byte[] LargeImage;    
         private byte[] MediumImage;    
         private byte[] SmallImage;      
        /** 
         Gets a value indicating whether image is empty and thus the default one has been returned.
        */
        public Boolean getDefaultAvatar() 
        {
                return DefaultAvatar;
        }
        /** 
         Gets large image.
        */
        public byte[] getLargeImage() 
        {
                return LargeImage;
        }
        /** 
         Gets medium image.
        */
        public byte[] getMediumImage() 
        {
                return MediumImage;
        }
        /** 
         Gets small image.
        */
        public byte[] getSmallImage() 
        {
                return SmallImage;
        }
        public void setDefaultAvatar(Boolean value) 
        {
                this.DefaultAvatar = value;
        }
        /** 
         Sets large image.
        */
        public void setLargeImage(byte[] value) 
        {
                this.LargeImage = value;
        }
        /** 
         Sets medium image.
        */
        public void setMediumImage(byte[] value) 
        {
                this.MediumImage = value;
        }
        /** 
         Sets small image.
        */
        public void setSmallImage(byte[] value) 
        {
                this.SmallImage = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // The byte arrays are concatenated directly, so each prints as its type and identity hash,
        // not its content or length.
        return "DownloadAvatarResponse: ["
                    + "LargeImage: " + LargeImage
                    + ", MediumImage: " + MediumImage
                    + ", SmallImage: " + SmallImage
                    + ", DefaultAvatar: " + DefaultAvatar
            + "]";
    }	
 }
