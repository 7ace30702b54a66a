package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsPackage;

import eu.pelravex.android.finance.communication.query.serializer.request.GenericPackageInfo;
import eu.pelravex.model.data.BankingPackage;

/**
 * The details of one object: the rows of the details package (GD) of the object the window is
 * opened with (PARAMETR; its kind, ITEM_TYPE, goes with the request as the first parameter), with
 * the page descriptor, whose title and subtitle head the window. Details of another kind come in
 * a package of their own (the subclass's).
 */
public class DetailsPresenter extends PackageListModel<BankingPackage> {

	public DetailsPresenter(Bundle parameters) {
		this(parameters, DynamicDetailsPackage.NAME, DynamicDetailsPackage.class);
	}

	@SuppressWarnings("unchecked")
	protected DetailsPresenter(Bundle parameters, String packageName, Class<? extends BankingPackage> packageType) {
		super(parameters, packageName, (Class<BankingPackage>) packageType);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	public void reload() throws Exception {
		if (!getParameters().containsKey("ITEM_TYPE")) {
			super.reload();
			return;
		}
		String[] params = new String[] {Integer.toString(getParameters().getInt("ITEM_TYPE"))};
		repository.load(new CustomDataRequest(new GenericPackageInfo(getListType(), getPackageIndex(), params)), RepositoryLoadMode.REFRESH);
	}

	@Override
	protected void show(BankingPackage receivedPackage) {
		DynamicDetailsPackage details = (DynamicDetailsPackage) receivedPackage;
		setPageDescriptor(details.getPageDescriptorTable().first());
		setItems(details.getDynamicDetailsItemTable().toList());
	}

	/**
	 * The page descriptor's title; null when there is none.
	 */
	public String getTitle() {
		PageDescriptor descriptor = getPageDescriptor();
		return descriptor != null && descriptor.getWindowTitle() != null ? descriptor.getWindowTitle().toString() : null;
	}

	/**
	 * The page descriptor's subtitle; null when there is none.
	 */
	public String getSubtitle() {
		PageDescriptor descriptor = getPageDescriptor();
		return descriptor != null && descriptor.getWindowSubTitle() != null ? descriptor.getWindowSubTitle().toString() : null;
	}
}
