/*
 * A "TC" request package with a caller-given index, written by Simple XML as a get element;
 * objectType is an optional p0 child and is left out when null.
 */
package eu.pelravex.mobilebanking.britero.ui.confirmation.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "get")
public class TransactionConfirmationParams extends PackageInfoImpl {

    public TransactionConfirmationParams(String index) {
        super("TC", index);
    }

    @Element(name = "p0", required = false)
    Integer objectType;


    public void setObjectType(Integer value) {
        this.objectType = value;
    }
}
