package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.loan.model.schedule.CreditSchedulePackage;

import eu.pelravex.model.data.BankingPackage;

/**
 * A loan's repayment schedule: the rows of the credit-schedule package (CC) of the loan the
 * window is opened with (PARAMETR), with its page descriptor.
 */
public class LoanScheduleDetailsPresenter extends DetailsPresenter {

	public LoanScheduleDetailsPresenter(Bundle parameters) {
		super(parameters, CreditSchedulePackage.NAME, CreditSchedulePackage.class);
	}

	@Override
	protected void show(BankingPackage receivedPackage) {
		CreditSchedulePackage schedule = (CreditSchedulePackage) receivedPackage;
		setPageDescriptor(schedule.getPageDescriptorTable().first());
		setItems(schedule.getCreditScheduleTable().toList());
	}
}
