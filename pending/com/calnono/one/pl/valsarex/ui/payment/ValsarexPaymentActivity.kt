/*
 * Hosts the payment screen. onCreate resolves an injector from the application context, fills the
 * two handler fields, sets the layout and adds a container fragment that carries the payment order
 * from the launching intent. Back presses report a BACK status to the mobile-auth handler when a
 * child fragment handles back presses, and onDestroy clears the shared callbacks.
 */
package com.calnono.one.pl.valsarex.ui.payment

import app.valsarex.access.AccessCallbacks
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnono.one.pl.domain.mobileauth.PolandMobileAuthTransactionStatus
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import FD.ValsarexInjector
import component.ComponentProvider
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.ui.lifecycle.BackPressHandler
import app.pl.mobileauth.MobileAuthStatusHandler
import app.ui.resources.StringIds
import app.ui.resources.ViewIds

class ValsarexPaymentActivity : FragmentActivity() {

    /**
     * Set by ValsarexPaymentActivityInjector during injector.inject(this). Reading it before that
     * throws, because it is lateinit.
     */
    lateinit var polandMobileAuthStatusHolder: MobileAuthStatusHandler

    /**
     * Injected with the field above. Only its two callback slots are touched here, and only to
     * clear them in onDestroy.
     */
    lateinit var accessCallbacks: AccessCallbacks

    /**
     * Lets the layout extend under the status bar while keeping insets stable, then tints the bar.
     * It is called once, after the fragment transaction is set up.
     */
    private fun configureSystemBars() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = getColorCompat(ColorIds.statusBar)
    }

    override fun onBackPressed() {
        // Each top-level fragment whose child fragments include at least one BackPressHandler
        // sends one BACK status, so two such fragments would send it twice. If onStatusChanged is
        // null, nothing is sent.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.childFragmentManager.fragments.filterIsInstance<BackPressHandler>()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    polandMobileAuthStatusHolder.onStatusChanged?.invoke(
                        PolandMobileAuthTransactionStatus.BACK,
                    )
                }
        }
        // Default back handling runs in every case, after any status has been reported.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the feature component from the application context.
        val injector = sequenceOf<Context>(applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector
            }
            ?: run {
                // error() throws IllegalStateException, so the screen fails to start when the
                // application context provides no ValsarexInjector.
                val simpleName = ValsarexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Must run before any lateinit field is read. onBackPressed and onDestroy both rely on it.
        injector.inject(this)
        setContentView(StringIds.paymentActivity)
        // A missing extra, or a value that is not a PaymentOrder, gives null. That null is still
        // put into the fragment arguments below.
        val paymentData =
            intent.extras?.get("ValsarexPaymentActivity.PAYMENT_DATA") as? PaymentOrder
        supportFragmentManager.beginTransaction()
            .e(
                ViewIds.fragmentContainer,
                ValsarexPaymentContainerFragment::class.java,
                Bundle().apply {
                    // Reuses the intent's key, so the fragment reads the order under the same
                    // name.
                    putSerializable("ValsarexPaymentActivity.PAYMENT_DATA", paymentData)
                },
                "ValsarexPaymentContainerFragment",
            )
            .k()
        // Applied last, after the layout and the fragment transaction.
        configureSystemBars()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callbacks once this screen is destroyed, so later calls through these
        // holders no longer reach it.
        accessCallbacks.authCallback = null
        accessCallbacks.loginCallback = null
        polandMobileAuthStatusHolder.onStatusChanged = null
    }
}
