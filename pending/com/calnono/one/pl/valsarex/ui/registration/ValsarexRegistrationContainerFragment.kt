/*
 * Hosts the Valsarex registration flow inside its activity. After injection in onAttach, it passes
 * the auth type argument to an activity-scoped container view model, starts it, and then reacts to
 * that view model's state and event flows. Each event becomes a UI action: a loading overlay, an
 * info bottom sheet, an embedded login screen, an exit-confirmation launch, or an account status
 * check whose results go back to the view model. When login navigation reports back, the entry
 * point is reset and the view model rechecks the login state. The flow ends by notifying the
 * shared access callback and finishing the activity as OK or CANCELED.
 */
package com.calnono.one.pl.valsarex.ui.registration

import activityresult.ExitConfirmationContract
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account.AccountResult
import component.ComponentProvider
import app.valsarex.access.AccessCallbacks
import app.resources5.LocalizedStrings
import app.ui.resources.StringIds
import app.ui.resources.LayoutIds
import app.ui.resources.ViewIds
import app.viewmodel.LambdaViewModelFactory
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPoint
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.pl.login.ui.features.remembereduser.LoginNavigationViewModel
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModel.RegistrationEvent
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModel.State
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexLoginRequiredInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationErrorInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationSuccessInfoBottomSheet
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.publicfiles.PublicFilesViewModel
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException
import javax.inject.Inject
import valsarex.accountstatus.ValsaRexAccountStatusChecker
import valsarex.auth.AuthCallbackFactory
import valsarex.auth.AuthCallbackHandler
import valsarex.auth.AuthParameters
import valsarex.auth.AuthType
import valsarex.auth.ValsarexRegistrationLauncher
import FD.ValsarexInjector
import valsarex.errors.ValsaRexError
import valsarex.hello.HelloOperationsModule
import valsarex.hello.SafeCycleRegistrarFactory
import valsarex.hello.SuccessErrorCallback
import valsarex.navigation.InternalFragmentNavigator

class ValsarexRegistrationContainerFragment : Fragment(LayoutIds.layoutId){

    /**
     * Every injected field is filled in onAttach, so no view model can be read before then,
     * because their factory lambdas read these fields.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var navigator: InternalFragmentNavigator
    @Inject lateinit var localizedStrings: LocalizedStrings
    @Inject lateinit var loginHelper: LoginEntryPointHolder
    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject lateinit var callbackHolder: AccessCallbacks
    @Inject lateinit var registrationDependencies: ValsarexRegistrationContainerViewModelFactory
    @Inject lateinit var presenter: ValsaRexAccountStatusChecker

    /**
     * Scoped to the activity, so it is the instance the embedded login screen reports its
     * navigation through.
     */
    private val loginNavigationViewModel: LoginNavigationViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is started. The Boolean result is forwarded to the view model as the acceptance
     * flag.
     */
    private val activityResultLauncher= registerForActivityResult(ExitConfirmationContract()) { onActivityResult(it) }

    // Scoped to the hosting activity, built by the registration-specific factory
    private val containerViewModel: ValsarexRegistrationContainerViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { LambdaViewModelFactory(registrationDependencies, this) }
    )
    /**
     * Activity-scoped, loaded just before the login screen is shown.
     */
    private val publicFilesViewModel: PublicFilesViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched. If its component does not implement
        // ValsarexInjector, attaching fails with IllegalStateException.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ValsarexInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = ValsarexInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key give null, which is still passed on. A value of
        // another type throws ClassCastException here.
        val type = arguments?.get("ValsarexRegistrationActivity.AUTH_TYPE") as AuthType?
        containerViewModel.updateAuthType(type)
        // Runs after the auth type is set, so the view model starts with it already known.
        containerViewModel.onStart()
        observeViewModelEvents(savedInstanceState)
    }

    private fun observeViewModelEvents(savedInstanceState: Bundle?) {
        // Both flows are collected only while this fragment's lifecycle allows, so events arriving
        // while it is stopped are not handled here.
        containerViewModel.viewState.collectInLifeCycle(this, ::renderState)
        containerViewModel.events.collectInLifeCycle(this) { event ->
            when (event) {
                is RegistrationEvent.RegisterDataLoaded -> initPresenter(savedInstanceState)
                RegistrationEvent.LoginRequired -> startValsarexFlow()
                RegistrationEvent.RestoreRequired -> activityResultLauncher.launch(Unit)
                is RegistrationEvent.AuthParametersReady ->
                    createAuthCallback().onAuthParameters(event.authParameters)

                is RegistrationEvent.LoginSuccess -> showGenericError()
                is RegistrationEvent.Failure -> showErrorState(event.error)
                RegistrationEvent.ShowCancelled ->
                    showErrorBottomSheet(StringIds.resourceIdErrorTitle, StringIds.resourceIdCancelledDescription)

                RegistrationEvent.ShowPending ->
                    showErrorBottomSheet(StringIds.resourceIdErrorTitle, StringIds.resourceIdPendingDescription)

                is RegistrationEvent.RegistrationSuccess -> finishWithResult(event.authParameters)
                RegistrationEvent.RegistrationFailed -> finishWithCancel()
                is RegistrationEvent.RestoreSuccess ->
                    createAuthCallback().onRestoreSuccess(event.authParameters)
            }
        }
        // Any emission means login has finished. The entry point goes back to PUBLIC, the login
        // child is removed and the view model decides the next step from the new login state.
        loginNavigationViewModel.navigationEvents.collectInLifeCycle(this) {
            loginHelper.loginEntryPoint = LoginEntryPoint.PUBLIC
            loginHelper.rememberedUser = true
            navigator.removeLogin(childFragmentManager)
            containerViewModel.checkLoginStateAndDispatch()
        }
    }

    /**
     * The overlay is keyed to this fragment, so Error only hides the overlay shown for Loading.
     * The error message itself comes from the event flow.
     */
    private fun renderState(state: State)  {
        when (state) {
            State.Loading -> loadingFragmentManager.showLoading(this)
            State.Error -> loadingFragmentManager.hideLoading(this)
        }
    }

    private fun showGenericError() {
        showErrorBottomSheet(StringIds.resourceIdGenericErrorTitle, StringIds.resourceIdGenericErrorDescription)
    }

    /**
     * With no description, for example from showErrorState's non-Completed branch, the sheet gets
     * null and shows only the title.
     */
    private fun showErrorBottomSheet(@StringRes titleResId: Int, @StringRes descriptionResId: Int? = null) =
        ValsarexRegistrationErrorInfoBottomSheet.show(childFragmentManager, localizedStrings, titleResId, descriptionResId)

    /**
     * Only ValsaRexError.Completed gets a specific description; every other error shows just the
     * registration error title.
     */
    private fun showErrorState(error: ValsaRexError) {
        if (error is ValsaRexError.Completed) showErrorBottomSheet(StringIds.resourceIdErrorTitle, StringIds.resourceIdCompletedErrorDescription)
        else showErrorBottomSheet(StringIds.resourceIdRegistrationErrorTitle)
    }

    private fun onActivityResult(accepted: Boolean) = containerViewModel.onAcceptanceChanged(accepted)

    /**
     * A new handler is built on each call, with a state holder restored from a fresh empty Bundle
     * under a fixed key, so successive calls do not share a handler instance.
     */
    private fun createAuthCallback(): AuthCallbackHandler {
        val registrarFactory = SafeCycleRegistrarFactory.immediateRegistrar()
        val stateHolder = HelloOperationsModule.restore<AuthParameters, ValsaRexException>(Bundle(),registrarFactory,"ValsarexRegistrationContainerFragment.UNIQUE_KEY")
        return AuthCallbackFactory.create(object : ValsarexRegistrationLauncher.AuthCallback, SuccessErrorCallback<AuthParameters, ValsaRexException> {
            override fun onCancel() = showErrorBottomSheet(StringIds.resourceIdRegistrationErrorTitle)
            override fun onSuccess(result: AuthParameters?) = showSuccessBottomSheet(StringIds.resourceIdRegistrationSuccessTitle)
            override fun onError(error: ValsaRexException?) = showErrorBottomSheet(StringIds.resourceIdRegistrationErrorTitle)
            // The parameters are stored in the view model before the success sheet appears, so the
            // view model already holds them while the sheet is visible.
            override fun onAuthParameters(result: AuthParameters?) {
                containerViewModel.updateAuthParameters(result)
                showSuccessBottomSheet(StringIds.resourceIdRegistrationSuccessTitle)
            }
        }, stateHolder)
    }

    private fun showSuccessBottomSheet(@StringRes titleResId: Int) = ValsarexRegistrationSuccessInfoBottomSheet.show(childFragmentManager, localizedStrings, titleResId)

    private fun startValsarexFlow() {
        // Set before the login screen is shown so that login sees the VALSAREX entry point. Line
        // 120 resets it to PUBLIC afterwards.
        loginHelper.loginEntryPoint = LoginEntryPoint.VALSAREX
        publicFilesViewModel.load()
        navigator.showLogin(childFragmentManager, ViewIds.loginContainer)
        showLoginRequiredSheet()
    }

    /**
     * Skipped when the fragment is no longer added, because childFragmentManager cannot be used on
     * a detached fragment.
     */
    private fun showLoginRequiredSheet() {
        if (isAdded) {
            ValsarexLoginRequiredInfoBottomSheet.show(
                childFragmentManager,
                localizedStrings,
                StringIds.resourceIdLoginRequiredTitle,
                StringIds.resourceIdLoginRequiredDescription
            )
        }
    }

    /**
     * Callbacks are cleared before the result is forwarded, so the checker holds no reference back
     * to this fragment once a result has arrived.
     */
    private fun onAuthSuccess(accountResult: AccountResult) {
        presenter.clearCallbacks()
        containerViewModel.onAccountInfo(accountResult)
    }

    private fun onAuthFailure(error: ValsaRexException) {
        presenter.clearCallbacks()
        containerViewModel.onFailure()
    }

    /**
     * Any registered external auth callback is notified first. The activity is finished only if
     * the fragment is still attached; otherwise no result is set.
     */
    private fun finishWithResult(authParameters: AuthParameters) {
        callbackHolder.authCallback?.onAuthParameters(authParameters)
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Mirrors finishWithResult, but calls onCancel and reports RESULT_CANCELED.
     */
    private fun finishWithCancel() {
        callbackHolder.authCallback?.onCancel()
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The success and failure callbacks are bound to this fragment instance, and the check starts
     * at once through execute().
     */
    private fun initPresenter(savedInstanceState: Bundle?) {
        presenter.checkAccountStatus(
            ::onAuthSuccess,
            ::onAuthFailure, savedInstanceState
        ).execute()
    }
}
