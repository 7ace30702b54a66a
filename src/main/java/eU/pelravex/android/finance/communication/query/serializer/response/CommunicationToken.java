/*
 * Process-wide holder for the latest token string, read from XML element "t" and shared through
 * the static instance; reads and writes synchronize on that instance.
 */
package eu.pelravex.android.finance.communication.query.serializer.response;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CommunicationToken implements Serializable {

    public static CommunicationToken instance = new CommunicationToken();

    @Element(name = "t", required = false)
    private String token = null;

    private CommunicationToken() {
    }

    public void setToken(String mToken) {
        synchronized (this) {
            token = mToken;
        }
    }

    public String getToken() {
        synchronized (this) {
            return token;
        }
    }
}
