package unnamed;

import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.dynamicform.model.dynamicform.DynamicFormPackage;
import com.dorrebex.modules.dynamicform.model.dynamicform.refreshform.RefreshResult;
import com.dorrebex.modules.dynamicform.model.dynamicform.refreshform.RefreshResultDataSet;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.DynamicFormPostInfo;
import eu.pelravex.model.data.BankingPackage;

/**
 * The presenter of a server-defined form. The window is opened with the form's name (PARAMETR);
 * reload asks the controller for that form's package (DF: its elements and parameters), and the
 * entered values are posted under the form's name (templateId). A form package in the answer
 * (the first one, or the next step after a post) is shown; refresh results (RR) in an answer are
 * new values for the form's fields.
 */
public class DynamicFormController extends BasePresenter implements Reloadable {

	public static final String REPOSITORY_TAG = "DYNAMIC_FORM_REPOSITORY";

	@RepositoryInstance(tag = REPOSITORY_TAG)
	DynamicRepository repository;

	private final Bundle parameters;
	private DynamicFormPackage form;
	private final List<Dictionary> refreshResults = new ArrayList<>();

	public DynamicFormController(Bundle parameters) {
		this.parameters = parameters != null ? parameters : new Bundle();
	}

	public Bundle getParameters() {
		return parameters;
	}

	/**
	 * The name of the form the window shows.
	 */
	public String getFormName() {
		return parameters.getString("PARAMETR");
	}

	/**
	 * The form's package; null until the server sent it.
	 */
	public DynamicFormPackage getForm() {
		return form;
	}

	/**
	 * The field values the server sent (refresh results) since the last call, oldest first.
	 */
	public List<Dictionary> takeRefreshResults() {
		List<Dictionary> results = new ArrayList<>(refreshResults);
		refreshResults.clear();
		return results;
	}

	@Override
	public void reload() throws Exception {
		repository.load(new CustomDataRequest(new PackageInfoImpl(DynamicFormPackage.NAME, getFormName())), RepositoryLoadMode.REFRESH);
	}

	/**
	 * Sends the form's values (keyed by element code) to the controller.
	 */
	public void post(Dictionary values) {
		DynamicFormPostInfo postInfo = new DynamicFormPostInfo(DynamicFormPackage.NAME);
		postInfo.setTemplateId(getFormName());
		postInfo.setPostFields(values);
		repository.load(new PostQuery(postInfo), RepositoryLoadMode.REFRESH);
	}

	@RepositoryUpdate(tag = REPOSITORY_TAG)
	void update(PackageContainer packages) {
		for (BankingPackage received : packages.getPackages()) {
			if (received instanceof DynamicFormPackage) {
				form = (DynamicFormPackage) received;
				dataChanged();
			} else if (received instanceof RefreshResultDataSet) {
				for (Object row : ((RefreshResultDataSet) received).getRefreshResultTable()) {
					refreshResults.add(((RefreshResult) row).getDictionary());
				}
				dataChanged();
			} else {
				onPackageReceived(received);
			}
		}
	}

	/**
	 * Another package of an answer (a search's results ...); forms that ask for one take it.
	 */
	protected void onPackageReceived(BankingPackage received) {
	}
}
