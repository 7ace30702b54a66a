/*
 * Supplies ordered lists of fragment steps for payee flows. Anvil binds it in the app scope in
 * place of the default ScreenTrackers module. Both properties have custom getters, so every read
 * builds new StepImpl objects and new Bundles. processors pairs the payee input fragment, with
 * KEY_EDIT set to true, with the edit summary, and getCollectors holds only the removal step.
 */
package app.sendmoney.payee

import android.os.Bundle
import app.stepper.StepImpl
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.summary.CreatePayeeOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.summary.EditPayeeOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap.RemovePayeeOapFragment
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import tracking2.ScreenTrackers

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [ScreenTrackers.DefaultTrackingModule::class])
class PayeeFragmentsProvider : ScreenTrackers {
    override val processors: List<StepImpl<*>>
        get() = listOf(
            StepImpl(
                PolandPayeeOneInputFragment::class.java,
                Bundle().apply { putBoolean("KEY_EDIT", true) },
                null,
                true,
                true
            ),
            StepImpl(EditPayeeOneSummaryFragment::class.java, null, null, true, true)
        )

    /**
     * Uses the same input fragment class as processors but with KEY_EDIT set to false, followed by
     * the create summary instead of the edit summary, so one fragment serves both flows.
     */
    override val reporters: List<StepImpl<*>>
        get() = listOf(
            StepImpl(
                PolandPayeeOneInputFragment::class.java,
                Bundle().apply { putBoolean("KEY_EDIT", false) },
                null,
                true,
                true
            ),
            StepImpl(CreatePayeeOneSummaryFragment::class.java, null, null, true, true)
        )

    /**
     * Unlike the two properties, this is a function, and its element type is fixed to
     * RemovePayeeOapFragment.
     */
    override fun getCollectors(): List<StepImpl<RemovePayeeOapFragment>> =
        listOf(
            StepImpl(RemovePayeeOapFragment::class.java, null, null, true, true)
        )
}
