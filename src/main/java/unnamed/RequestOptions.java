package unnamed;

import eu.pelravex.android.finance.communication.CommunicationType;

/**
 * How one request is to be sent: over which channel, how long its answer may be cached and how it was asked for (load mode).
 */
public class RequestOptions {

	private CommunicationType communicationType;
	private Integer cacheTime;
	private RepositoryLoadMode loadMode = RepositoryLoadMode.DEFAULT;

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

	public RepositoryLoadMode getLoadMode() {
		return loadMode;
	}

	public void setLoadMode(RepositoryLoadMode loadMode) {
		this.loadMode = loadMode;
	}
}
