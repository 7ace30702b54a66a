package unnamed;

import eu.pelravex.android.finance.communication.CommunicationType;

/**
 * How one request is to be sent: over which channel and how long its answer may be cached.
 */
public class RequestOptions {

	private CommunicationType communicationType;
	private Integer cacheTime;

	public CommunicationType getCommunicationType() {
		return communicationType;
	}

	public void setCommunicationType(CommunicationType communicationType) {
		this.communicationType = communicationType;
	}

	public Integer getCacheTime() {
		return cacheTime;
	}

	public void setCacheTime(Integer cacheTime) {
		this.cacheTime = cacheTime;
	}
}
