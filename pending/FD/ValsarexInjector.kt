/*
 * Declares member-injection entry points that Anvil merges into the AppScope component, so
 * Valsarex activities, fragments and bottom sheets can receive their injected fields. Each
 * overload takes one concrete screen type, and Dagger generates the code that fills that class's
 * injected members. A screen must call its matching overload on the component before reading any
 * injected field.
 */
package FD

import injection.config.AppScope
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateActivity
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateFragment
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentActivity
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentContainerFragment
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentFragment
import com.calnono.one.pl.valsarex.ui.payment.selectAccount.ValsarexPaymentSelectAccountFragment
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationActivity
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerFragment
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerFragment
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexEntryInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexLoginRequiredInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentErrorInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentFailedInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationErrorInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationSuccessInfoBottomSheet
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface ValsarexInjector {
    /**
     * Dagger picks the overload by the argument's static type and injects only the members visible
     * to that type. A subclass passed through a supertype's overload therefore misses its own
     * injected fields.
     */
    fun inject(valsarexAuthenticateActivity: ValsarexAuthenticateActivity)

    fun inject(fragment: ValsarexAuthenticateFragment)

    fun inject(activity: ValsarexPaymentActivity)

    fun inject(fragment: ValsarexPaymentContainerFragment)

    fun inject(fragment: ValsarexPaymentFragment)

    fun inject(fragment: ValsarexPaymentSelectAccountFragment)

    fun inject(valsarexRegistrationActivity: ValsarexRegistrationActivity)

    fun inject(fragment: ValsarexRegistrationContainerFragment)

    fun inject(fragment: ValsarexContainerFragment)

    /**
     * Bottom sheets need their own overloads like any other screen. A new dialog type needs a new
     * entry here before its injected fields are filled.
     */
    fun inject(fragment: ValsarexEntryInfoBottomSheet)

    fun inject(valsarexInfoBottomSheet: ValsarexInfoBottomSheet)

    fun inject(fragment: ValsarexLoginRequiredInfoBottomSheet)

    fun inject(fragment: ValsarexPaymentErrorInfoBottomSheet)

    fun inject(fragment: ValsarexPaymentFailedInfoBottomSheet)

    fun inject(fragment: ValsarexRegistrationErrorInfoBottomSheet)

    fun inject(fragment: ValsarexRegistrationSuccessInfoBottomSheet)
}
