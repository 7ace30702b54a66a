/*
 * Top-level outcome values carried by Header's required "s" element.
 */
package eu.pelravex.android.finance.communication.query.serializer.response;

public enum Status {
    Ok,
    Warning,
    Error,
    Auth,
    Virtual,
    Unauthorized,
    InvalidCertificate,
    SessionInvalidated
}
