/*
 * Terms screen that needs no network call. When its action runs, it reads the terms list from the
 * launching intent with TermsListManipulator.fromIntent and hands it straight to the listener.
 */
package eu.pelravex.vas.impl.terms;

import com.dorrebex.android.base.interfaces.VoidAction;
import eu.pelravex.vas.terms.TermsList;
import eu.pelravex.vas.terms.TermsListManipulator;
import eu.pelravex.vas.terms2.TermsBaseActivity;
import operation.binding.ResultListener;

public class TermsBoxActionActivity
  extends TermsBaseActivity
{
  private void deliverResult(ResultListener resultListener)
  {
    resultListener.onResult(TermsListManipulator.fromIntent(getIntent()));
  }
  
  @Override
  protected VoidAction createTermsAction(ResultListener<TermsList> resultListener)
  {
    TermsBoxActionActivity activity = this;
    return () -> activity.deliverResult(resultListener);
  }
}
