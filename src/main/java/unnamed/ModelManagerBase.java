package unnamed;

import eu.pelravex.android.finance.communication.CommunicationType;

/**
 * The model manager: the packages of its data source and the channel the requests go over, which
 * the application keeps (BriteroModelManager keeps it in the AppConfig).
 */
public abstract class ModelManagerBase {

	private final ModelDataSource modelDataSource;

	public ModelManagerBase(ModelDataSource modelDataSource) {
		this.modelDataSource = modelDataSource;
	}

	@Deprecated
	public abstract CommunicationType getCommunicationType();

	@Deprecated
	public abstract void setCommunicationType(CommunicationType communicationType);
}
