package app.payment.model;

/**
 * The signed RGK that opens a remote-management session.
 */
public interface SessionMeta {

    byte[] getData();
}
