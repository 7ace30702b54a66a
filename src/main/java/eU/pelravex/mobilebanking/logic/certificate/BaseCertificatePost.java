/*
 * Abstract base for requests that carry one DecimalValue as optional element p0, written after id.
 * Subclasses pass their command name up through the constructor.
 */
package eu.pelravex.mobilebanking.logic.certificate;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

@Order(elements = { "id", "p0" })
public abstract class BaseCertificatePost extends PostInfoImpl {

    @Element(name = "p0", required = false)
    private DecimalValue certificateRequest;

    /**
     * @param name is unique command name.
     */
    public BaseCertificatePost(String name) {
        super(name);
    }

    // If this is never called, p0 stays null, which the optional element allows.
    public void setCertificateRequest(DecimalValue certificateRequest) {
        this.certificateRequest = certificateRequest;
    }
}
