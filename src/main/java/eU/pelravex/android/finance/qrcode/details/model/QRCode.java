/*
 * Holds one QR payload string read by Simple XML from the optional element C0; getObjID returns
 * null.
 */
package eu.pelravex.android.finance.qrcode.details.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public class QRCode extends LogicObject {

    @Element(name = "C0", required = false)
    protected String mData;

    @Override
    public String getObjID() {
        return null;
    }

    public String getData() {
        return mData;
    }
}
