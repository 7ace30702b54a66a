/*
 * Host callbacks through which TermsListFragment obtains its accept and cancel actions;
 * TermsBaseActivity implements them.
 */
package eu.pelravex.vas.terms2;

import com.dorrebex.android.base.interfaces.VoidAction;

public interface TermsActions {

	VoidAction getAcceptAction();

	VoidAction getCancelAction();

}
