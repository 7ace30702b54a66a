package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.operation.model.history.OperationHistoryPackage;

/**
 * One direct debit's history: the rows of the operation-history package (OH) of the direct debit
 * the window is opened with (PARAMETR), with its page descriptor.
 */
public class DirectDebitHistoryModel extends PackageListModel<OperationHistoryPackage> {

	public DirectDebitHistoryModel(Bundle parameters) {
		super(parameters, OperationHistoryPackage.NAME, OperationHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(OperationHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getOperationHistoryTable().toList());
	}
}
