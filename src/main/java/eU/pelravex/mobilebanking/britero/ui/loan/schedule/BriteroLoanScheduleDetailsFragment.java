/*
 * Inherits everything from BriteroDetailsListFragment and only supplies a
 * LoanScheduleDetailsPresenter built from the bundle passed to createPresenter.
 */
package eu.pelravex.mobilebanking.britero.ui.loan.schedule;

import android.os.Bundle;

import eu.pelravex.mobilebanking.britero.ui.details.list.BriteroDetailsListFragment;

import unnamed.BasePresenter;
import unnamed.LoanScheduleDetailsPresenter;

public class BriteroLoanScheduleDetailsFragment
      extends BriteroDetailsListFragment {

   @Override
   public BasePresenter createPresenter(Bundle bundle) {
      return new LoanScheduleDetailsPresenter(bundle);
   }
}
