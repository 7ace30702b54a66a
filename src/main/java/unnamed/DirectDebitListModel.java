package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.operation.model.directdabit.DirectDabitPackage;

/**
 * The direct debits list: the rows of the direct-debit package (PZ), with its page descriptor.
 */
public class DirectDebitListModel extends PackageListModel<DirectDabitPackage> {

	public DirectDebitListModel(Bundle parameters) {
		super(parameters, DirectDabitPackage.NAME, DirectDabitPackage.class);
	}

	@Override
	protected void show(DirectDabitPackage debitPackage) {
		setPageDescriptor(debitPackage.getPageDescriptorTable().first());
		setItems(debitPackage.getDirectDabitTable().toList());
	}
}
