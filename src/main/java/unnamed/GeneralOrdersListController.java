package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.order.model.GeneralOrderPackage;

/**
 * The general orders list: the rows of the general-orders package (ZO), with its page descriptor.
 */
public class GeneralOrdersListController extends PackageListModel<GeneralOrderPackage> {

	public GeneralOrdersListController(Bundle parameters) {
		super(parameters, GeneralOrderPackage.NAME, GeneralOrderPackage.class);
	}

	@Override
	protected void show(GeneralOrderPackage orderPackage) {
		setPageDescriptor(orderPackage.getPageDescriptorTable().first());
		setItems(orderPackage.getGeneralOrderTable().toList());
	}
}
