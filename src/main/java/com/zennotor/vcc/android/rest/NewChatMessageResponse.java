/*
 * Response type with no fields; its only behavior is a fixed toString.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NewChatMessageResponse  {
    
    
    
    /**
     * Always returns "NewChatMessageResponse: []".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NewChatMessageResponse: ")
                        
                     .append("[")
                     .append("]");
            return sb.toString();
        }
    
}
