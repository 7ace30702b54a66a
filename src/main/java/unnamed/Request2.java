package unnamed;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;

/**
 * One request to the server, ready to be sent; execute sends it and returns the parsed answer.
 */
public interface Request2 {

	CommunicationResponse execute() throws Exception;
}
