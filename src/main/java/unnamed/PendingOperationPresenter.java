package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.operation.model.pending.PendingTransactionPackage;

/**
 * The pending operations list: the rows of the pending-transactions package (PO), with its page
 * descriptor.
 */
public class PendingOperationPresenter extends PackageListModel<PendingTransactionPackage> {

	public PendingOperationPresenter(Bundle parameters) {
		super(parameters, PendingTransactionPackage.NAME, PendingTransactionPackage.class);
	}

	@Override
	protected void show(PendingTransactionPackage pendingPackage) {
		setPageDescriptor(pendingPackage.getPageDescriptorTable().first());
		setItems(pendingPackage.getPendingTransactionTable().toList());
	}
}
