/*
 * Outer-account linking screen for autopay. Its step fragment is built from the step code carried
 * in the launching intent. Both finishing and dismissing the linking run the finish action.
 */
package eu.pelravex.vas.standalone.autopay

import androidx.fragment.app.Fragment
import eu.pelravex.vas.impl.outeraccount.OuterAccountLinkingActivity
import linking.OuterAccountIntents

class AutopayOuterAccountLinkingActivity : OuterAccountLinkingActivity() {
    override fun createLinkingFragment(): Fragment {
        return AutopayStepFragment.Factory.newInstance(OuterAccountIntents.getStepCode(intent))
    }

    override fun onLinkingFinished() {
        // The finish action is executed without a value.
        finishAction().execute(null)
    }

    override fun onLinkingDismissed() {
        // Dismissal is handled exactly like a completed linking.
        onLinkingFinished()
    }

    override fun navigateUp() {
        onBackPressed()
    }
}
