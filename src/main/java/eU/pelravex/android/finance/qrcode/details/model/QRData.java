/*
 * One labelled value of decoded QR details, read by Simple XML from the optional elements C0 to
 * C4: label, value, value type, parameter and precision. Any field whose element is absent stays
 * null, and getObjID returns null.
 */
package eu.pelravex.android.finance.qrcode.details.model;

import eu.pelravex.android.finance.modules.genericdetails.logic.DetailsValueType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public class QRData extends LogicObject {

    @Element(name = "C0", required = false)
    protected String mLabel;
    @Element(name = "C1", required = false)
    protected String mValue;
    @Element(name = "C2", required = false)
    protected DetailsValueType mValueType;
    @Element(name = "C3", required = false)
    protected String mParameter;
    /**
     * Boxed Integer, so a missing precision is null rather than 0.
     */
    @Element(name = "C4", required = false)
    protected Integer mPrecision;

    @Override
    public String getObjID() {
        return null;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }

    public DetailsValueType getValueType() {
        return mValueType;
    }

    public String getParameter() {
        return mParameter;
    }

    public Integer getPrecision() {
        return mPrecision;
    }
}
