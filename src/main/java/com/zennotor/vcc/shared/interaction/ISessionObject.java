package com.zennotor.vcc.shared.interaction;

import com.zennotor.vcc.android.rest.RMEngagementModelDTO;
import com.zennotor.vcc.android.rest.VccSessionDTO;

import java.util.Date;

/**
 * Session state filled from a VccSessionDTO by init. Declared with getters and setters, as
 * SessionObject implements it; Kotlin callers read the getters as properties.
 */
public interface ISessionObject {

    boolean isUserAuthenticated();

    /**
     * UTC date only.
     * TODO: Use Time Provider.
     */
    boolean getTokenIsExpired();

    String getSessionId();

    RMEngagementModelDTO getRmEngagementModelDTO();

    void setRmEngagementModelDTO(RMEngagementModelDTO rmEngagementModelDTO);

    MarketingAgreement getMarketingAgreement();

    boolean getChatbotMessageSent();

    void setChatbotMessageSent(boolean value);

    boolean getChatbotMessageAvailable();

    /**
     * java.util.Date carries no time zone; the UTC meaning comes only from the name.
     */
    Date getAbsoluteExpirationTimeUtc();

    String getCommunicationId();

    Long getLastActivityTimeoutInSeconds();

    void init(VccSessionDTO sessionDTO);

    void clear();
}
