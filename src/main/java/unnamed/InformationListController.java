package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.common.model.information.Information;
import com.dorrebex.modules.common.model.information.InformationPackage;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;

/**
 * The information window: the first information of the server's information package (NF), its
 * headline as the title and its text (or HTML) as the message.
 */
public class InformationListController extends MessageDialogController implements Reloadable {

	public static final String REPOSITORY_TAG = "INFORMATION_REPOSITORY";

	@RepositoryInstance(tag = REPOSITORY_TAG)
	DynamicRepository repository;

	public InformationListController(Bundle parameters) {
		super(parameters);
	}

	@Override
	public void reload() throws Exception {
		repository.load(new CustomDataRequest(new PackageInfoImpl(InformationPackage.NAME, getPackageIndex())), RepositoryLoadMode.REFRESH);
	}

	/**
	 * The index of the information package asked for; null for the general information.
	 */
	protected String getPackageIndex() {
		return null;
	}

	@RepositoryUpdate(tag = REPOSITORY_TAG)
	void update(InformationPackage informationPackage) {
		Information information = informationPackage != null ? informationPackage.getInformationTable().first() : null;
		if (information == null) {
			return;
		}
		title = information.getHeadline();
		text = information.getText();
		html = information.getTextHTML();
		dataChanged();
	}
}
