package com.zennotor.vcc.android.rest;

/** 
 Contains information assisting with creation of symmetric encryption key for use on client and server.
*/
public class EncryptionIntializationInfo 
{
         /**
          * The key arrays are held and returned by reference, not copied.
          */
         private byte[] HmacKey;    
         private byte[] SymmetricKey;      
        /** 
         Gets the Hmac key.
        */
        public byte[] getHmacKey() 
        {
                return HmacKey;
        }
        public byte[] getSymmetricKey() 
        {
                return SymmetricKey;
        }
        /** 
         Sets the Hmac key.
        */
        public void setHmacKey(byte[] value) 
        {
                this.HmacKey = value;
        }
        public void setSymmetricKey(byte[] value) 
        {
                this.SymmetricKey = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // The arrays are concatenated directly, so only their type and identity hash appear. The
        // key bytes themselves are not printed.
        return "EncryptionIntializationInfo: ["
                    + "HmacKey: " + HmacKey
                    + ", SymmetricKey: " + SymmetricKey
            + "]";
    }	
 }
