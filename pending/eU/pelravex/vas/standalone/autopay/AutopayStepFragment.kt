/*
 * Linking step fragment that relabels its step button for each step and is created with the step
 * code as an argument.
 */
package eu.pelravex.vas.standalone.autopay

import android.widget.Button
import com.dorrebex.android.toolkit.fragments.withArguments
import eu.pelravex.vas.outeraccountlinking.OuterAccountLinkingFragment
import app.res.StringIds
import res.ViewIds

class AutopayStepFragment : OuterAccountLinkingFragment() {
    override fun onStepChanged(step: String) {
        (findCachedView(ViewIds.stepButton) as Button?)?.setText(
            getString(if (step == "CHECK_PROFILE") StringIds.checkProfileButton else StringIds.stepButtonDefault))
    }

    companion object Factory {
        fun newInstance(step: String?) = AutopayStepFragment().withArguments {
            // The step is stored under "StepCode" and may be null.
            putString("StepCode", step)
        }
    }
}
