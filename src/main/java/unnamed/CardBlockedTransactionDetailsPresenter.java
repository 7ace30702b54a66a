package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsPackage;

/**
 * The details of one card blockade: the rows of the details package (GD) of the blockade the
 * window is opened with (PARAMETR), with its page descriptor.
 */
public class CardBlockedTransactionDetailsPresenter extends PackageListModel<DynamicDetailsPackage> {

	public CardBlockedTransactionDetailsPresenter(Bundle parameters) {
		super(parameters, DynamicDetailsPackage.NAME, DynamicDetailsPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(DynamicDetailsPackage detailsPackage) {
		setPageDescriptor(detailsPackage.getPageDescriptorTable().first());
		setItems(detailsPackage.getDynamicDetailsItemTable().toList());
	}
}
