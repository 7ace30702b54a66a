package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.android.finance.communication.query.serializer.response.Status;
import eu.pelravex.android.finance.communication.result.CommunicationResponse;

/**
 * A server answer as a repository receives it: successful when its header's status is Ok or
 * Warning.
 */
public class SqlResponse {

	private final CommunicationResponse response;

	public SqlResponse(CommunicationResponse response) {
		this.response = response;
	}

	public CommunicationResponse getResponse() {
		return response;
	}

	public boolean isSuccess() {
		Header header = response.getResponseHeader();
		return header != null && (header.getStatus() == Status.Ok || header.getStatus() == Status.Warning);
	}
}
