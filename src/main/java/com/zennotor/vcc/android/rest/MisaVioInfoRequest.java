package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class MisaVioInfoRequest  {
    
    
    
    /**
     * With no fields, this always returns "MisaVioInfoRequest: []".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MisaVioInfoRequest: ")
                        
                     .append("[")
                     .append("]");
            return sb.toString();
        }
    
}
