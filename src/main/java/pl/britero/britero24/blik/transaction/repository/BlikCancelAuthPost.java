/*
 * Request body for the BLIK_CANCEL_AUTH call, written by Simple XML with elements ordered id, p0,
 * p1. p0 is the transaction id and p1 whether the user cancelled; each is optional and left out
 * when null.
 */
package pl.britero.britero24.blik.transaction.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = {"id", "p0", "p1"})
public class BlikCancelAuthPost extends PostInfoImpl {
	public static final String NAME = "BLIK_CANCEL_AUTH";

	@Element(name = "p0", required = false)
	private String transactionId;

	@Element(name = "p1", required = false)
	private Boolean canceledByUser;

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setCanceledByUser(Boolean canceledByUser) {
		this.canceledByUser = canceledByUser;
	}

	public BlikCancelAuthPost() {
		super(NAME);
	}
}
