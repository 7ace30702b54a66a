package app.payment.model;

/**
 * A remote-management service message (the request built for, or the response read from, the
 * CMS-D server).
 */
public interface RemoteServiceMessage {

    byte[] getBytes();
}
