/*
 * Request body named "AUTH" that Simple XML serializes into an element ordered as id followed by
 * p0 to p3. Each field is optional, and the setters return this so that callers can chain them.
 */
package pl.britero.britero24.authorization;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

/**
 * Simple XML writes the elements in this fixed sequence, whatever the field declaration order.
 */
@Order(elements = { "id", "p0", "p1", "p2", "p3" })
public class AuthPostInfo extends PostInfoImpl {

	public static final String NAME = "AUTH";

	// With required=false, Simple XML omits any field left null when the request is written.
	@Element(name = "p0", required = false)
	private String operationId;

	@Element(name = "p1", required = false)
	private SecureCharSequence operationCode;

	@Element(name = "p2", required = false)
	private DecimalValue dataShortcut;

	@Element(name = "p3", required = false)
	private Dictionary additionalData;

	public AuthPostInfo() {
		// NAME is passed to PostInfoImpl, and the constructor sets no field, so each element stays
		// null until its setter is called.
		super(NAME);
	}

	public AuthPostInfo setOperationId(String operationId) {
		this.operationId = operationId;
		return this;
	}

	public AuthPostInfo setOperationCode(SecureCharSequence operationCode) {
		this.operationCode = operationCode;
		return this;
	}

	public AuthPostInfo setDataShortcut(DecimalValue dataShortcut) {
		this.dataShortcut = dataShortcut;
		return this;
	}

	public AuthPostInfo setAdditionalData(Dictionary additionalData) {
		this.additionalData = additionalData;
		return this;
	}
}
