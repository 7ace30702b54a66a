/*
 * Response header mapped from XML by the Simple framework: element "s" is required, while "g", "t"
 * and "m" are optional. After deserialization, commit copies a non-null token into
 * CommunicationToken.instance, where later code reads it.
 */
package eu.pelravex.android.finance.communication.query.serializer.response;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.core.Commit;

public class Header implements Serializable {
    private static final String SUB_STATUS_KEY = "g";

    private static final String TOKEN_KEY = "t";

    private static final String MESSAGE_KEY = "m";
    private static final String STATUS_KEY = "s";

    @Element(name = SUB_STATUS_KEY, required = false)
    private SubStatus subStatus;

    @Element(name = TOKEN_KEY, required = false)
    private String token;

    @Element(name = MESSAGE_KEY, required = false)
    private String message;

    @Element(name = STATUS_KEY)
    private Status status;

    /**
     * No-argument constructor the XML deserializer uses to create the object before filling its
     * fields.
     */
    public Header() {

    }

    public Header(String mMessage, Status mStatus) {
        message = mMessage;
        status = mStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public SubStatus getSubStatus() {
        return subStatus;
    }

    @Override
    public String toString() {
        return "Header{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", mSubStatus=" + subStatus +
                '}';
    }

    /**
     * Simple calls this once the fields are filled; an absent "t" element leaves the shared token
     * unchanged rather than clearing it.
     */
    @Commit
    public void commit() {

        if (token != null) {
            CommunicationToken.instance.setToken(token);
        }
    }
}
