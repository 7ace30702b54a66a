/*
 * Hosts the QR scan fragment and lets it take over back navigation. The fragment is built from the
 * fraud policy, fraud case and remaining scan time carried in the intent, with the time defaulting
 * to 0 when it is absent. Both the back press and navigate-up first ask that fragment, and skip
 * the default behaviour when its condition is met.
 */
package eu.pelravex.vas.standalone.mobilet

import androidx.fragment.app.FragmentTransaction
import com.dorrebex.android.toolkit.intents.getParcelableExtraCompat
import conditions.ConditionCheck
import conditions.isConditionMet
import eu.pelravex.vas.actions.BaseNavigationActivity
import eu.pelravex.vas.fraudcase.AttemptPolicy
import eu.pelravex.vas.fraudcase.FraudCase

class QrScannerActivity : BaseNavigationActivity() {

    /**
     * The lookup uses the same tag as initFragments, so changing one tag without the other stops
     * the check from finding the fragment.
     */
    private fun handlesBackPress(): Boolean {
        val fragment: ConditionCheck? = findFragment("VAS_QR_SCANNER_FRAGMENT")
        return fragment.isConditionMet()
    }

    override fun initFragments(transaction: FragmentTransaction) {
        super.initFragments(transaction)
        addFragment(transaction, QrScanFragment.create(
            intent.getParcelableExtraCompat("QR_LOCAL_ITEM_FRAUD_CONFIG", AttemptPolicy::class),
            intent.getParcelableExtraCompat("QR_LOCAL_ITEM_FRAUD_CASE", FraudCase::class),
            intent.getIntExtra("QR_TIME_LEFT_FOR_SCAN", 0)
        ), "VAS_QR_SCANNER_FRAGMENT")
    }

    override fun onBackPressed() {
        if (handlesBackPress()) {
            return
        }

        super.onBackPressed()
    }

    override fun navigateUp() {
        if (handlesBackPress()) {
            return
        }

        super.navigateUp()
    }

}
