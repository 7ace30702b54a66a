/*
 * Hosts a payment flow inside its own child container. On view creation it reads the payment order
 * from the arguments, starts the mobile-auth, view-model event and login observers, then asks the
 * shared view model for the login state. View-model events decide whether to show the login
 * screen, open the payment screen with or without accounts, or finish the activity after reporting
 * a status to the payment callback. Mobile-auth results either run the payment or report the
 * outcome and pop the fragment. Injection in onAttach must finish before any injected field or
 * view model is touched.
 */
package com.calnono.one.pl.valsarex.ui.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorrebex.android.toolkit.collections.toArrayList
import com.calnono.one.pl.domain.mobileauth.PolandMobileAuthTransactionStatus
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPoint
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.pl.login.ui.features.remembereduser.LoginNavigationViewModel
import com.calnono.one.pl.valsarex.R
import com.calnono.one.pl.valsarex.databinding.FragmentValsarexPaymentContainerBinding
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexLoginRequiredInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentErrorInfoBottomSheet
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.publicfiles.PublicFilesViewModel
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentContainerViewModel.ViewEvent
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import applicationcomponent.ApplicationComponentProvider
import app.common.view.popBackStackIfAdded
import valsarex.navigation.InternalFragmentNavigator
import app.resources5.LocalizedStrings
import FD.ValsarexInjector
import app.pl.mobileauth.MobileAuthStatusHandler
import app.valsarex.payment.PaymentCallbackHolder
import app.agreement.Outcome
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class ValsarexPaymentContainerFragment : Fragment(R.layout.fragment_valsarex_payment_container) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: InternalFragmentNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var paymentResultHandler: PaymentCallbackHolder

    @Inject
    lateinit var mobileAuthManager: MobileAuthStatusHandler

    @Inject
    lateinit var loginSessionManager: LoginEntryPointHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    private val loginNavigationViewModel: LoginNavigationViewModel by activityViewModels { viewModelFactory }
    private val publicFilesViewModel: PublicFilesViewModel by activityViewModels { viewModelFactory }

    private val binding: FragmentValsarexPaymentContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentValsarexPaymentContainerBinding::class.java,
    )

    /**
     * Filled in onViewCreated from the arguments and null when the argument is missing. The
     * ShowPayment and UserLoginStatus handlers dereference it with !!, so both expect it to be
     * present.
     */
    private var paymentOrder: PaymentOrder? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private val containerViewModel: ValsarexPaymentContainerViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory },
    )

    private fun observeMobileAuthStatus() {
        // The authorization screen is removed for every status before branching. FAILED, CANCELED
        // and TIMEOUT report a status and pop this fragment. BACK reports aborted but leaves the
        // fragment in place. SUCCESS hands over to the view model to run the payment.
        mobileAuthManager.setOnStatusChanged { status ->
            navigator.removeAuthorization(childFragmentManager)
            when (status) {
                PolandMobileAuthTransactionStatus.SUCCESS -> {
                    containerViewModel.executePayment()
                }
                PolandMobileAuthTransactionStatus.FAILED -> {
                    paymentResultHandler.callback?.onStatus(PaymentStatus.failedStatus)
                    popBackStackIfAdded()
                }
                PolandMobileAuthTransactionStatus.CANCELED -> {
                    paymentResultHandler.callback?.onStatus(PaymentStatus.abortedStatus)
                    popBackStackIfAdded()
                }
                PolandMobileAuthTransactionStatus.TIMEOUT -> {
                    paymentResultHandler.callback?.onStatus(PaymentStatus.timeoutStatus)
                    popBackStackIfAdded()
                }
                PolandMobileAuthTransactionStatus.BACK -> {
                    paymentResultHandler.callback?.onStatus(PaymentStatus.abortedStatus)
                }
            }
        }
    }

    /**
     * Initial and Loading show a bottom sheet with the same title and different descriptions, and
     * the user stays on the screen. Any other Outcome reports errorStatus and closes the activity.
     */
    private fun handleError(error: Outcome) {
        when (error) {
            is Outcome.Initial -> showPaymentErrorSheet(R.string.errorTitle, R.string.initialErrorDescription)
            is Outcome.Loading -> showPaymentErrorSheet(R.string.errorTitle, R.string.errorMobileAuthAccounts)
            else -> finishWithStatus(PaymentStatus.errorStatus)
        }
    }

    private fun openPaymentFragment() {
        // Carries only the order. openPaymentWithAccounts uses the same key and adds the account
        // list.
        val paymentBundle = Bundle().apply {
            putSerializable("ValsarexPaymentActivity.PAYMENT_DATA", paymentOrder)
        }
        navigator.showPayment(childFragmentManager, R.id.fragmentContainer, paymentBundle)
    }

    // region STATE MANAGEMENT

    private fun observeLoginState() {
        // flowWithLifecycle collects only while the fragment is at least STARTED and stops below
        // that, so events emitted while stopped are not handled here.
        lifecycleScope.launch {
            loginNavigationViewModel.loginEvents
                .flowWithLifecycle(lifecycle)
                .collect {
                    // Undoes the VALSAREX entry point set in startPayment.
                    loginSessionManager.loginEntryPoint = LoginEntryPoint.PUBLIC
                    loginSessionManager.rememberedUser = true
                    navigator.removeLogin(childFragmentManager)
                    containerViewModel.onLoginFinished()
                    // Restores the top bar that startPayment hid while the login screen was shown.
                    binding.topBar.visibility = View.VISIBLE
                }
        }
    }

    private fun observeViewModelState() {
        lifecycleScope.launch {
            containerViewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    when (event) {
                        ViewEvent.PaymentSuccess -> finishWithSuccess()
                        is ViewEvent.PaymentFailed -> finishWithStatus(PaymentStatus.failedStatus)
                        is ViewEvent.PaymentError -> handleError(event.error)
                        is ViewEvent.ExecuteLogin -> startPayment(event.autoPay)
                        is ViewEvent.ShowPayment -> {
                            // The countdown uses the order's maxPaymentTimeInSeconds. When it runs
                            // out, the view model is expected to emit TimeIsUpError, which closes
                            // the activity with a timeout.
                            containerViewModel.startCountdown(paymentOrder!!.maxPaymentTimeInSeconds)
                            openPaymentWithAccounts(event.accounts)
                        }
                        ViewEvent.TimeIsUpError -> finishWithTimeoutResult()
                        is ViewEvent.UserLoginStatus -> {
                            // The countdown starts for both branches, before the login state is
                            // checked.
                            containerViewModel.startCountdown(paymentOrder!!.maxPaymentTimeInSeconds)
                            // If the user is not logged in, the payment screen opens without
                            // accounts. If they are logged in, the view model continues through
                            // onLogged.
                            if (!event.logged) {
                                openPaymentFragment()
                            } else {
                                containerViewModel.onLogged()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Replaces the container content with the login screen and also shows an explanatory sheet on
     * top of it. publicFilesViewModel is activity-scoped, so the files it loads are available to
     * the login screen.
     */
    private fun startPayment(autoPay: Boolean) {
        // Switched to VALSAREX only while the login screen is shown; the login event collector
        // sets it back to PUBLIC.
        loginSessionManager.loginEntryPoint = LoginEntryPoint.VALSAREX
        publicFilesViewModel.load()
        binding.topBar.visibility = View.GONE
        navigator.showLogin(childFragmentManager, R.id.fragmentContainer)
        showLoginRequiredSheet(autoPay)
    }

    // endregion

    // region NAVIGATION HELPERS

    private fun finishWithStatus(status: PaymentStatus) {
        paymentResultHandler.callback?.onStatus(status)
        activity?.let {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    private fun finishWithSuccess() {
        paymentResultHandler.callback?.onStatus(PaymentStatus.successStatus)
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    // endregion

    // region UI HELPERS

    private fun showPaymentErrorSheet(@StringRes titleId: Int, @StringRes descriptionId: Int?) {
        ValsarexPaymentErrorInfoBottomSheet.show(childFragmentManager, resourceProvider, titleId, descriptionId)
    }

    private fun showLoginRequiredSheet(autoPay: Boolean) {
        // With autoPay true the sheet shows autoPayLoginTitle and loginRequiredAutoPayDescription.
        // Otherwise it shows loginRequiredTitle and loginRequiredDescription.
        val titleId = if (autoPay) R.string.autoPayLoginTitle else R.string.loginRequiredTitle
        val descriptionId = if (autoPay) R.string.loginRequiredAutoPayDescription else R.string.loginRequiredDescription
        ValsarexLoginRequiredInfoBottomSheet.show(childFragmentManager, resourceProvider, titleId, descriptionId)
    }

    private fun openPaymentWithAccounts(accounts: List<ValsarexAccountModel>) {
        val paymentBundle = Bundle().apply {
            putSerializable("ValsarexPaymentActivity.PAYMENT_DATA", paymentOrder)
            // toArrayList turns the list into an ArrayList so it can be stored with
            // putSerializable.
            putSerializable("ValsarexPaymentActivity.PAYMENT_ACCOUNTS", accounts.toArrayList())
        }
        navigator.showPayment(childFragmentManager, R.id.fragmentContainer, paymentBundle)
    }

    /**
     * Reports through completePayment rather than callback?.onStatus, and sets RESULT_OK. Unlike
     * finishWithStatus, nothing is reported when no activity is attached.
     */
    private fun finishWithTimeoutResult() {
        activity?.let {
            paymentResultHandler.completePayment(PaymentStatus.timeoutStatus)
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    // endregion

    fun setupToolbar() {
        // Toolbar navigation and the system back press both pop this fragment. They do not report
        // any status to the payment callback.
        topBarManager.run {
            attachToolbar(binding.topBar)
            setNavigationAction(this@ValsarexPaymentContainerFragment) { popBackStackIfAdded() }
            setBackPressedAction(this@ValsarexPaymentContainerFragment) { popBackStackIfAdded() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the valsarex injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ApplicationComponentProvider)?.applicationComponent }
            .filterIsInstance<ValsarexInjector>()
            .firstOrNull()
        // Thrown when the application component does not implement ValsarexInjector. The lateinit
        // fields and the lazy view models that use viewModelFactory depend on this injection.
        if (injector == null) {
            val simpleName = ValsarexInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onStop() {
        // Cancelled before super.onStop. Only a later ShowPayment or UserLoginStatus event starts
        // a new countdown.
        containerViewModel.cancelTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The cast yields null when the argument is absent. It throws ClassCastException when the
        // stored value is of another type.
        paymentOrder = arguments?.get("ValsarexPaymentActivity.PAYMENT_DATA") as PaymentOrder?
        observeMobileAuthStatus()
        observeViewModelState()
        observeLoginState()
        // Runs only after the three observers are registered, so the events this call triggers
        // reach the collectors launched above.
        containerViewModel.checkLoginStatus()
    }

    companion object
}
