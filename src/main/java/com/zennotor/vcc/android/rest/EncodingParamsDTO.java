/*
 * Holds the data needed to change encoding: a codec number, a codec version and a byte array of
 * private codec data. Each field is a plain get/set pair.
 */
package com.zennotor.vcc.android.rest;

/** 
 Contains data necessary to change encoding.
*/
public class EncodingParamsDTO 
{
         /**
          * Codec is a bare Integer; this class maps it to no named codec and checks no range.
          */
         private Integer Codec;    
         private Integer CodecVersion;    
         private byte[] CodecPrivateData;    
      
        public Integer getCodec() 
        {
                return Codec;
        }
        public Integer getCodecVersion() 
        {
                return CodecVersion;
        }
        public byte[] getCodecPrivateData() 
        {
                // Returns the stored byte array itself, not a copy, so changes a caller makes to
                // it show up in this DTO.
                return CodecPrivateData;
        }
        public void setCodec(Integer value) 
        {
                this.Codec = value;
        }
        public void setCodecVersion(Integer value) 
        {
                this.CodecVersion = value;
        }
        public void setCodecPrivateData(byte[] value) 
        {
                this.CodecPrivateData = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        return "EncodingParamsDTO: ["
                    + "Codec: " + Codec
                    + ", CodecVersion: " + CodecVersion
                    + ", CodecPrivateData: " + CodecPrivateData
            + "]";
    }	
 }
