/*
 * Request payload for a perform action. The constructor passes PERFORM_CURRENCY_TRANSFER to the
 * superclass when the flag is true and PERFORM otherwise, and it keeps the context and the
 * dictionary, which Simple XML writes as the optional elements p0 and p1.
 */
package eu.pelravex.mobilebanking.britero.ui.transfers.currency;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

public class CurrencyTransferPostPerform extends PostInfoImpl {
	private static final String PERFORM_ACTION = "PERFORM";
	private static final String PERFORM_CURRENCY_TRANSFER_ACTION = "PERFORM_CURRENCY_TRANSFER";
	
	@Element(name = "p0", required = false)
	private String context;
	
	@Element(name = "p1", required = false)
	private Dictionary dictionary;

	public CurrencyTransferPostPerform(String context, Dictionary dictionary, Boolean isCurrencyTransfer) {
		// The Boolean is unboxed here, so a null flag throws a NullPointerException.
		super(isCurrencyTransfer.booleanValue() ? PERFORM_CURRENCY_TRANSFER_ACTION : PERFORM_ACTION);
		this.context = context;
		this.dictionary = dictionary;
	}

}
