/*
 * Query parameters for the QR module, written by Simple XML as p0 (object type) and p1 (the QR
 * text). One constructor takes any query name and carries no QR text. The other fixes the query to
 * EMB_DECODE_QR and carries the text to decode.
 */
package eu.pelravex.android.finance.qrcode.details.model.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.modules.common.ObjectType;

import org.simpleframework.xml.Element;

public class QRDetailsParams extends PackageInfoImpl {

	public static final String MODULE_NAME = "QR";
	public static final String DECODE_QR_NAME = "EMB_DECODE_QR";

	@Element(name = "p0", required = false)
	private ObjectType objectType;

	@Element(name = "p1", required = false)
	private String qrToDecode;

	/**
	 * The p1 field is left null, so this form sends only the object type.
	 */
	public QRDetailsParams(String queryName, ObjectType objectType) {
		super(MODULE_NAME, queryName);
		this.objectType = objectType;
		this.qrToDecode = null;
	}

	/**
	 * Always targets the decode query; qrToDecode is the raw text to be decoded.
	 */
	public QRDetailsParams(ObjectType objectType, String qrToDecode) {
		super(MODULE_NAME, DECODE_QR_NAME);
		this.objectType = objectType;
		this.qrToDecode = qrToDecode;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public void setObjectType(ObjectType objectType) {
		this.objectType = objectType;
	}

	public String getQrToDecode() {
		return qrToDecode;
	}

	public void setQrToDecode(String qrToDecode) {
		this.qrToDecode = qrToDecode;
	}
}
