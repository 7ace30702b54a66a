/*
 * Drives an account-status check and login handoff for the host activity, ending the activity with
 * an OK or CANCELED result. onAttach injects dependencies and starts the activity-scoped view
 * model. onViewCreated builds the AuthProcess navigator and then collects the view model's action
 * and state flows. Actions lead to a login through the navigator, a status check through the
 * injected checker, an error sheet, or finishing the activity. An authenticated check result goes
 * back to the view model and an unauthenticated one launches registration.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import app.valsarex.access.AccessCallbacks
import app.account.AccountResult
import valsarex.accountstatus.ValsaRexAccountStatusChecker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import auth.AuthFlow
import auth.AuthNavigatorFactory
import auth.AuthParameters
import auth.AuthProcess
import auth.AuthType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateViewModel.Action
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateViewModel.UiState
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationNavigator
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationErrorInfoBottomSheet
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException
import FD.ValsarexInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layouts.LayoutIds
import operations.OperationsDependencies
import valsarex.hello.SafeCycleRegistrarFactory
import valsarex.hello.SuccessErrorCallback
import app.resources5.LocalizedStrings
import app.ui.resources.StringIds
import app.viewmodel2.ViewModelFactory

class ValsarexAuthenticateFragment : Fragment(LayoutIds.fragmentValsarexAuthenticate) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager
    /**
     * Its loginCallback, when set, is notified of each finish outcome before the activity's result
     * is set.
     */
    @Inject
    lateinit var resultHandler: AccessCallbacks
    @Inject
    lateinit var authProcess: ValsaRexAccountStatusChecker

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's
     * re-creation.
     */
    private val viewModel by viewModels<ValsarexAuthenticateViewModel>(ownerProducer = { requireActivity() }) { viewModelFactory }
    /**
     * Assigned in onViewCreated before action collection starts, so a Login action finds it set.
     */
    lateinit var navigator: AuthProcess

    private fun navigateTo(login: Action.Login) {
        navigator.login(login.authParameters)
    }

    /**
     * Notifies any login callback first; if the fragment is already detached, only the callback
     * runs and no activity result is set.
     */
    private fun finishCancelled() {
        resultHandler.loginCallback?.onCancel()
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun finishWithResult(authParameters: AuthParameters) {
        resultHandler.loginCallback?.onResult(authParameters)
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Restores the dependencies from the saved bundle under a fixed key, so a re-created fragment
     * reads the same entry it would have saved.
     */
    private fun restoreParameters(savedInstanceState: Bundle?): OperationsDependencies {
        return OperationsDependencies.restore(
            savedInstanceState,
            SafeCycleRegistrarFactory.immediateRegistrar(),
            "ValsarexAuthenticateFragment.UNIQUE_KEY"
        )
    }

    private fun showErrorDialog(titleResId: Int, descriptionResId: Int) {
        ValsarexRegistrationErrorInfoBottomSheet.show(
            childFragmentManager,
            resourceProvider,
            titleResId,
            descriptionResId
        )
    }

    /**
     * The checker returns a callable that is invoked at once. Both branches clear the checker's
     * callbacks before acting. A check error shows the account-check sheet and leaves the activity
     * open.
     */
    private fun startAuthentication(action: Action.CheckAccountStatus, savedInstanceState: Bundle?) {
        authProcess.checkAccountStatus(
            { accountResult: AccountResult? ->
                authProcess.clearCallbacks()
                // A null result is dropped: no dialog and no finish.
                accountResult?.let { handleAuthResponse(it) }
            },
            { _: ValsaRexException ->
                authProcess.clearCallbacks()
                showErrorDialog(StringIds.errorTitle, StringIds.accountCheckErrorDescription)
            },
            savedInstanceState
        ).invoke()
    }

    /**
     * An authenticated account goes back to the view model; otherwise registration starts with the
     * result's operation type.
     */
    private fun handleAuthResponse(accountResult: AccountResult) {
        if (accountResult.isAuthenticated) {
            submitAuth(accountResult)
        } else {
            startRegistration(accountResult.operation)
        }
    }

    /**
     * Skipped silently when the fragment has no context.
     */
    private fun startRegistration(authType: AuthType) {
        context?.let { it ->
            ValsarexRegistrationNavigator(
                it,
                authType
            ).launch()
        }
    }

    private fun submitAuth(callback: AccountResult) {
        viewModel.onActiveAccount(callback)
    }

    private fun createAuthCallback(savedInstanceState: Bundle?): AuthProcess {
        return AuthNavigatorFactory.create(
            object : AuthFlow.Callback, SuccessErrorCallback<AuthParameters, ValsaRexException> {

                override fun onError(error: ValsaRexException) {
                    finishCancelled()
                }

                override fun onResult(authParameters: AuthParameters) {
                    finishWithResult(authParameters)
                }

                // The incoming parameters are ignored; the result comes from the view model, and
                // if it holds none the flow ends as cancelled.
                override fun onSuccess(authParameters: AuthParameters) {
                    viewModel.getAuthParameters()
                        ?.let { finishWithResult(it) }
                        ?: finishCancelled()
                }

                override fun onCancel() {
                    finishCancelled()
                }

            },
            restoreParameters(savedInstanceState)
        )
    }

    /**
     * flowWithLifecycle stops collection below STARTED and restarts it on return.
     * savedInstanceState is captured here and reused for every later status check.
     */
    private fun handleViewModelEvent(savedInstanceState: Bundle?) {
         viewModel.actions.flowWithLifecycle(lifecycle).onEach { action ->
             when (action) {
                 is Action.Login -> navigateTo(action)
                 is Action.UnknownStatus -> finishCancelled()
                 // BlockedAccount and ActiveAccount both show the same unavailable-account sheet.
                 Action.BlockedAccount -> showErrorDialog(
                     StringIds.errorTitle,
                     StringIds.accountUnavailableDescription
                 )
                 is Action.CheckAccountStatus -> startAuthentication(action, savedInstanceState)
                 Action.ActiveAccount -> showErrorDialog(
                     StringIds.errorTitle,
                     StringIds.accountUnavailableDescription
                 )
                 // Missing parameters end the flow the same way as a user cancel, including the
                 // callback notice.
                 Action.MissingAuthParameters -> finishCancelled()
             }
        }.launchIn(lifecycleScope)
    }

    private fun handleViewModelState() {
        viewModel.state.flowWithLifecycle(lifecycle).onEach {
            when (it) {
                is UiState.Error -> {
                    // Error only hides the loader, passing 500 as the second argument; no dialog
                    // comes from state.
                    loadingFragmentManager.hideLoading(this@ValsarexAuthenticateFragment, 500)
                }
                is UiState.Loading -> loadingFragmentManager.showLoading(this@ValsarexAuthenticateFragment)
            }
        }.launchIn(lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<ValsarexInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${ValsarexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ValsarexInjector::class.java.simpleName}>()`."
            )
        // Must run before the next line, because creating the view model reads the injected
        // viewModelFactory and would fail while it is uninitialized.
        injector.inject(this)
        // Runs on every attach, so a re-attached fragment calls onStart again on the same
        // activity-scoped instance.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is built before collection begins in the next line, so actions that need
        // it never arrive first.
        navigator = createAuthCallback(savedInstanceState)
        handleViewModelEvent(savedInstanceState)
        handleViewModelState()
    }
}
