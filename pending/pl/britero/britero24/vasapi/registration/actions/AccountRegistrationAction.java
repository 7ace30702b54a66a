package pl.britero.britero24.vasapi.registration.actions;

import com.dorrebex.android.actions.DefaultResolver;

import pl.britero.britero24.vasapi.registration.RegistrationResult;

import unnamed.AccountRegistrationResolver;
import unnamed.ChooseReceiverWindow;
import unnamed.VasAccount;

/** Action used to register an account for VAS or to log in for using VAS.  */
@DefaultResolver(resolver = AccountRegistrationResolver.class)
public class AccountRegistrationAction implements ChooseReceiverWindow<RegistrationResult> {
	
	/** Describes if the action is meant to register the user or just to log in. */
	public enum RegistrationPurpose {
		LOGIN,
		REGISTER
	}
	
	/**
	 * Both fields are set only in the constructor and have no setters, so an action's purpose and
	 * account stay fixed after creation.
	 */
	private RegistrationPurpose purpose;
	
	private VasAccount account;
	
	/** Creates action with specified {@code account} and {@code purpose} */
	public AccountRegistrationAction(VasAccount account, RegistrationPurpose purpose){
		// No null checks: a null account or purpose is stored as given.
		this.purpose = purpose;
		this.account = account;
	}

	public VasAccount getAccount() {
		return account;
	}
	
	public RegistrationPurpose getPurpose() {
		return purpose;
	}
}
