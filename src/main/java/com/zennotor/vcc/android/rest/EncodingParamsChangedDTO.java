/*
 * A control frame that carries new encoding parameters. toString prints them before the
 * BaseDTOControlFrame text in brackets.
 */
package com.zennotor.vcc.android.rest;

public class EncodingParamsChangedDTO extends BaseDTOControlFrame 
{
         /**
          * May be null if no parameters were set; nothing here checks for it.
          */
         private EncodingParamsDTO EncodingParams;      
        public EncodingParamsDTO getEncodingParams() 
        {
                return EncodingParams;
        }
        public void setEncodingParams(EncodingParamsDTO value) 
        {
                this.EncodingParams = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // The nested EncodingParamsDTO prints through its own toString, or as "null" when unset.
        return "EncodingParamsChangedDTO: ["
                    + "EncodingParams: " + EncodingParams
                    + ", [" + super.toString() + "]"
            + "]";
    }	
 }
