/*
 * Request that wraps one MessengerChatMessageDto, stored and returned by reference.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NewChatMessageRequest {
    
    
    /**
     * The field shares its type's name. Inside this class the name means the field in expressions
     * and the type in declarations.
     */
    private MessengerChatMessageDto MessengerChatMessageDto;
    	public MessengerChatMessageDto getMessengerChatMessageDto() { 
		return MessengerChatMessageDto; 
	}
	public void setMessengerChatMessageDto(MessengerChatMessageDto value) { 
		this.MessengerChatMessageDto = value ;
	}
		
	
    
        
    /**
     * Embeds the inner DTO's own toString, giving "NewChatMessageRequest:
     * [MessengerChatMessageDto: MessengerChatMessageDto: [...]]", or "null" when unset.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NewChatMessageRequest: ")
                        .append("[MessengerChatMessageDto: ")
                        .append(this.MessengerChatMessageDto)                        
                        .append("]");
            return sb.toString();
        }
    
}
