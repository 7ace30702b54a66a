/*
 * Adds detail-screen contexts for accounts, pending operations, loans and deposits to the base
 * generic details config, keyed by object type.
 */
package pl.britero.britero24.system.config;

import eu.pelravex.mobilebanking.logic.ObjectType;

import unnamed.AccountDetailsContext;
import unnamed.DepositDetailsContext;
import unnamed.GenericDetailsConfigBase;
import unnamed.LoanDetailsContext;

public class AppGenericDetailsConfig extends GenericDetailsConfigBase {
	
	@Override
	protected void onBuildConfig() {
		// The base bindings are added first, and the four below follow them.
		super.onBuildConfig();
		// Keys are enum ordinals, so reordering ObjectType constants changes which context each
		// key selects.
		bindContextForObjectType(ObjectType.ACCOUNT.ordinal(),                  AccountDetailsContext.class);
		bindContextForObjectType(ObjectType.PENDING_OPERATION.ordinal(),        AppPendingOperationsDetailsContext.class);
		bindContextForObjectType(ObjectType.LOAN.ordinal(),        				LoanDetailsContext.class);
		bindContextForObjectType(ObjectType.DEPOSIT.ordinal(),        			DepositDetailsContext.class);
	}
}
