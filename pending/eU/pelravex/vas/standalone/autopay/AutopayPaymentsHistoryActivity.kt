/*
 * Shows the autopay payments history and runs any dynamic action returned by screens it started.
 */
package eu.pelravex.vas.standalone.autopay

import android.content.Intent
import androidx.fragment.app.Fragment
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.autopay.screens.PaymentsHistoryFragment
import eu.pelravex.vas.impl.AbstractSingleFragmentScreen
import app.res.StringIds

class AutopayPaymentsHistoryActivity: AbstractSingleFragmentScreen() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data may be null. The action is taken from the intent whatever requestCode or resultCode
        // say, and it is only executed when one is present.
        val action = DynamicActionIntentManipulator.fromIntent(data)
        if (action != null) {
            dynamicActionHandler().execute(action)
        }
    }

    override fun createContentFragment(): Fragment {
        return PaymentsHistoryFragment()
    }

    override fun getTitleText(): CharSequence {
        return getString(StringIds.autopayPaymentsHistoryTitle)
    }
}
