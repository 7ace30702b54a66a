/*
 * Hosts a DynamicFormFragment built from the string and parameters carried in the launching
 * intent. It reports RESULT_CANCELED by default. As the form's FormChangeListener, it finishes
 * with RESULT_OK the first time the form signals a change.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.dynamicform.DynamicFormFragment;
import eu.pelravex.vas.field.FormChangeListener;
import eu.pelravex.vas.field.FormRequestData;

public class DynamicFormActivity extends BaseNavigationActivity implements FormChangeListener {

    @Override
    public void onChanged() {
        // Any change reported by the form ends the screen at once with a success result.
        finishWithCode(RESULT_OK);
    }

    @Override
    protected void addInitialFragment(FragmentTransaction fragmentTransaction) {
        // The base class adds its own initial fragments first, and the form fragment is added
        // after them in the same transaction.
        super.addInitialFragment(fragmentTransaction);

        addFragment(fragmentTransaction, DynamicFormFragment.newInstance(FormRequestData.getStringFromIntent(getIntent()), FormRequestData.getParamsFromIntent(getIntent())), "DynamicFormFragmentTag");
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Set after the base setup, so leaving the screen before onChanged reports a cancel to the
        // caller.
        setResult(RESULT_CANCELED);
    }
}
