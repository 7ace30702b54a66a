/*
 * Terms screen whose terms come from the server. Its action binds a ProfileRequest for
 * ScreenType.TERMS, with ProfileResponse as the expected reply type, to the given listener through
 * the activity's operation binder. Functions.constant supplies that one request instance each time
 * the binder asks for it.
 */
package eu.pelravex.vas.impl.terms;

import com.dorrebex.android.base.interfaces.VoidAction;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.entity.ScreenType;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.terms.TermsList;
import eu.pelravex.vas.terms2.TermsBaseActivity;
import eu.pelravex.vas.terms3.ProfileRequest;
import eu.pelravex.vas.terms3.ProfileResponse;
import operation.binding.ResultListener;

public class ApiTermsActivity
  extends TermsBaseActivity
{
  @Override
  protected VoidAction createTermsAction(ResultListener<TermsList> resultListener)
  {
    return ActionCallbacks.emptyAction(getOperationBinder().bindRequest(resultListener, Functions.constant(new ProfileRequest(ScreenType.TERMS)), ProfileResponse.class));
  }
}
