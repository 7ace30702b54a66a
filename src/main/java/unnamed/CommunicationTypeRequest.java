package unnamed;

import eu.pelravex.android.finance.communication.CommunicationType;

/**
 * A repository's cache setting: the channel its requests go over (the server by default) and how
 * long, in seconds, an answer may be taken from the cache (0: never).
 */
public class CommunicationTypeRequest {

	private CommunicationType communicationType = CommunicationType.SERVER;
	private int cacheTime;

	public CommunicationTypeRequest() {
	}

	public CommunicationTypeRequest(CommunicationType communicationType) {
		this.communicationType = communicationType;
	}

	public CommunicationTypeRequest(CommunicationType communicationType, int cacheTime) {
		this.communicationType = communicationType;
		this.cacheTime = cacheTime;
	}

	public CommunicationType getCommunicationType() {
		return communicationType;
	}

	public int getCacheTime() {
		return cacheTime;
	}
}
