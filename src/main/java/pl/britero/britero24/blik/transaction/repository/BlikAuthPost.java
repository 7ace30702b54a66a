/*
 * Request body for the BLIK_AUTH call, written by Simple XML with elements ordered id, p0, p1. p0
 * carries the transaction id and p1 the signed data; each is optional and left out when null.
 */
package pl.britero.britero24.blik.transaction.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

@Order(elements = {"id", "p0", "p1"})
public class BlikAuthPost extends PostInfoImpl {
	public static final String NAME = "BLIK_AUTH";

	@Element(name = "p0", required = false)
	private String transactionId;

	@Element(name = "p1", required = false)
	private DecimalValue signedData;

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setSignedData(DecimalValue signedData) {
		this.signedData = signedData;
	}

	public BlikAuthPost() {
		super(NAME);
	}
}
