/*
 * Extends the chat message data with sender details: a display name, a party public id, the
 * sender's client platform and five Boolean flags that mark outbound, consultant, history file and
 * audio/video info messages. Each field is a plain get/set pair with no checks. toString prints
 * these fields and then the ChatMessageDto text nested in brackets.
 */
package com.zennotor.vcc.android.rest;

public class DetailedChatMessageDto extends ChatMessageDto 
{
         /**
          * Every field is a wrapper or reference type, so an unset value stays null rather than
          * false. A caller that unboxes a flag such as IsOutboundMessage into a boolean must check
          * for null first, or a NullPointerException follows.
          */
         private String DisplayName;    
         private Boolean IsOutboundMessage;    
         private Boolean IsConsultantMessage;    
         private Boolean IsCustomerHistorySentFileMessage;    
         private Boolean IsConsultantHistorySentFileMessage;    
         private Boolean IsConsultantAudioVideoInfoMessage;    
         private String PartyPublicId;    
         private ClientPlatform Platform;      
        public String getDisplayName() 
        {
                return DisplayName;
        }
        public Boolean getIsOutboundMessage() 
        {
                return IsOutboundMessage;
        }
        public Boolean getIsConsultantMessage() 
        {
                return IsConsultantMessage;
        }
        public Boolean getIsCustomerHistorySentFileMessage() 
        {
                return IsCustomerHistorySentFileMessage;
        }
        public Boolean getIsConsultantHistorySentFileMessage() 
        {
                return IsConsultantHistorySentFileMessage;
        }
        public Boolean getIsConsultantAudioVideoInfoMessage() 
        {
                return IsConsultantAudioVideoInfoMessage;
        }
        public String getPartyPublicId() 
        {
                return PartyPublicId;
        }
        public ClientPlatform getPlatform() 
        {
                return Platform;
        }
        public void setDisplayName(String value) 
        {
                this.DisplayName = value;
        }
        /**
         * Setters store the value as given, null included; passing null returns a flag to its
         * unset state.
         */
        public void setIsOutboundMessage(Boolean value) 
        {
                this.IsOutboundMessage = value;
        }
        public void setIsConsultantMessage(Boolean value) 
        {
                this.IsConsultantMessage = value;
        }
        public void setIsCustomerHistorySentFileMessage(Boolean value) 
        {
                this.IsCustomerHistorySentFileMessage = value;
        }
        public void setIsConsultantHistorySentFileMessage(Boolean value) 
        {
                this.IsConsultantHistorySentFileMessage = value;
        }
        public void setIsConsultantAudioVideoInfoMessage(Boolean value) 
        {
                this.IsConsultantAudioVideoInfoMessage = value;
        }
        public void setPartyPublicId(String value) 
        {
                this.PartyPublicId = value;
        }
        public void setPlatform(ClientPlatform value) 
        {
                this.Platform = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Fields print in a different order from their declarations, and the parent's text comes
        // last in its own brackets, e.g. "DetailedChatMessageDto: [IsConsultantMessage: null,
        // IsOutboundMessage: true, DisplayName: Agent, ... , Platform: null, [...]]".
        return "DetailedChatMessageDto: ["
                    + "IsConsultantMessage: " + IsConsultantMessage
                    + ", IsOutboundMessage: " + IsOutboundMessage
                    + ", DisplayName: " + DisplayName
                    + ", PartyPublicId: " + PartyPublicId
                    + ", IsConsultantAudioVideoInfoMessage: " + IsConsultantAudioVideoInfoMessage
                    + ", IsConsultantHistorySentFileMessage: " + IsConsultantHistorySentFileMessage
                    + ", IsCustomerHistorySentFileMessage: " + IsCustomerHistorySentFileMessage
                    + ", Platform: " + Platform
                    + ", [" + super.toString() + "]"
            + "]";
    }	
 }
