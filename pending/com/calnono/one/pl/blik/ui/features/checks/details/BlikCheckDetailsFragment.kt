/*
 * Shows one BLIK check handed in through the fragment arguments and lets the user share its number
 * or delete it. Clicks and dialog answers go to the view model; its uiState decides whether the
 * screen shows the short layout for an active check or the fuller one for an archival check. Its
 * events stream drives the one-off reactions: the loading overlay, error handling, sharing, the
 * delete dialog, the success toast and navigation back. Dependencies are injected in onAttach, so
 * they exist before onViewCreated first reads the view model and binding. Event collection is tied
 * to the view lifecycle, so handlers run only while the view exists.
 */
package com.calnono.one.pl.blik.ui.features.checks.details

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentBlikCheckDetailsBinding
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.ui.features.checks.details.state.BlikCheckDetailsViewState
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources10.LayoutIds
import localization.StringIds
import app.resources5.LocalizedStrings as StringLoader
import app.logging3.DynatraceLogger
import app.blik3.BlikCheck
import share.ShareableManager
import app.viewmodel2.ViewModelFactory
import views.gone
import app.common.view.popBackStackIfAdded
import views.visible

/**
 * The layout id passed to the Fragment constructor makes the base class inflate the view, and the
 * binding delegate below binds to that inflated view rather than inflating its own.
 */
class BlikCheckDetailsFragment : Fragment(LayoutIds.fragmentBlikCheckDetails) {
    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    @Inject
    internal lateinit var snackbarManager: ShareableManager

    @Inject
    internal lateinit var stringResolver: StringLoader

    @Inject
    internal lateinit var errorHandler: GlobalErrorHandler

    @Inject
    internal lateinit var loadingManager: LoadingFragmentManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    internal lateinit var logger: DynatraceLogger

    /**
     * The factory producer runs only on first access of viewModel, which is in onViewCreated,
     * after onAttach has filled the lateinit viewModelFactory; touching viewModel before injection
     * would throw UninitializedPropertyAccessException.
     */
    private val viewModel: BlikCheckDetailsViewModel by viewModels(
        factoryProducer = ::provideViewModelFactory,
    )

    private val binding: FragmentBlikCheckDetailsBinding by FragmentViewBindingDelegate(
        this,
        FragmentBlikCheckDetailsBinding::class.java,
    )

    /**
     * Collection is launched in viewLifecycleOwner.lifecycleScope, so it is cancelled when the
     * view is destroyed and restarted on the next onViewCreated, never collecting twice for one
     * view.
     */
    private fun observeEvents() {
        viewModel
            .events
            .onEach { event ->
                when (event) {
                    is BlikCheckDetailsViewModel.Event.ShareCheck -> {
                        copyCheckNumber(event.checkNumber)
                    }

                    is BlikCheckDetailsViewModel.Event.ShowError -> {
                        errorHandler.handleError(this, event.error)
                    }

                    // Dismiss only hides the loading overlay; it neither navigates nor touches the
                    // rendered state.
                    BlikCheckDetailsViewModel.Event.Dismiss -> {
                        loadingManager.hideLoading(this)
                    }

                    BlikCheckDetailsViewModel.Event.DeleteCheck -> {
                        showDeleteConfirmation()
                    }

                    BlikCheckDetailsViewModel.Event.DeleteSuccess -> {
                        showDeleteThankYou()
                    }

                    BlikCheckDetailsViewModel.Event.Loading -> {
                        loadingManager.showLoading(this)
                    }

                    BlikCheckDetailsViewModel.Event.NavigateBack -> {
                        popBackStackIfAdded()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * NoCheck renders nothing, so the views keep whatever they last showed or their inflated
     * defaults.
     */
    private fun renderState(state: BlikCheckDetailsViewState) {
        when (state) {
            is BlikCheckDetailsViewState.Active -> {
                renderSimpleCheck(state.activeCheck)
            }

            is BlikCheckDetailsViewState.Archival -> {
                renderDetailedCheck(state.archivalCheck)
            }

            is BlikCheckDetailsViewState.NoCheck -> {}
        }
    }

    /**
     * An active check has no reference or recipient, so both rows are hidden and the views in
     * group are shown.
     */
    private fun renderSimpleCheck(check: BlikCheck.ActiveBlikCheck) {
        bindCheckDetails(check)
        binding.referenceDetail.gone()
        binding.recipientDetail.gone()
        with(binding.group) {
            visible()
        }
    }

    /**
     * An archival check hides group, the reverse of renderSimpleCheck; the reference row is filled
     * only when the check carries a reference.
     */
    private fun renderDetailedCheck(check: BlikCheck.ArchivedBlikCheck) {
        bindCheckDetails(check)
        val reference = check.reference
        if (reference != null) {
            binding.referenceDetail.setValueText(reference)
        } else {
            binding.referenceDetail.gone()
        }
        // The status holds a string resource id, so the recipient row shows localized text from
        // the string loader rather than the raw status value.
        binding.recipientDetail.setValueText(
            stringResolver.getString(check.status.textResId).toString(),
        )
        with(binding.group) {
            gone()
        }
    }

    /**
     * Both render paths go through here, so the toolbar is reconfigured on every state emission;
     * its back action reports to the view model instead of popping directly, letting the view
     * model decide via NavigateBack.
     */
    private fun bindCheckDetails(check: BlikCheck) =
        binding.apply {
            with(toolbarManager) {
                applyClosableMode()
                currentToolbar()?.apply {
                    applyColors()
                    setCloseButtonVisible(false)
                    setTitle(check.title)
                    this@with.setBackAction(this@BlikCheckDetailsFragment) {
                        onBackClicked()
                    }
                }
            }
            dateDetail.setValueText(check.number)
            headerDetail.setValueText(check.amount)
            amountDetail.setValueText(check.expirationDate)
            statusDetail.setValueText(check.creationDate)
        }

    /**
     * The check number is substituted into a localized template, and the resulting plain string is
     * handed to the share manager.
     */
    private fun copyCheckNumber(checkNumber: String) {
        val message =
            stringResolver
                .formatString(
                    StringIds.shareCheckMessage,
                    StringReplacement.forValue().withText(checkNumber),
                ).toString()
        snackbarManager.share(message)
    }

    /**
     * The toast is attached to the parent fragment when there is one, because this fragment pops
     * itself right afterwards and a toast tied to it would go with it; the same deleted message
     * serves as both the label and the content description.
     */
    private fun showDeleteThankYou() {
        FlameToastManager.show(
            parentFragment ?: this,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            accessibility =
                ToastAccessibilityBuilder()
                    .setToastContentDescription(
                        stringResolver.getString(StringIds.checkDeletedMessage).toString(),
                    ).setCloseIconContentDescription(
                        stringResolver.getString(StringIds.closeDescription).toString(),
                    ).setFontScaling(true)
                    .build(),
            data =
                ToastDataBuilder()
                    .setToastIcon(
                        ToastIconBuilder()
                            .setIcon(FlameImage.Resource(DrawableIds.toastIcon))
                            .setIconSize(32.dp)
                            .build(),
                    ).setLabel(
                        stringResolver
                            .getString(StringIds.checkDeletedMessage)
                            .toAnnotatedString(),
                    ).setViewPosition(FlameToastViewPosition.Top)
                    .build(),
            interaction =
                ToastInteractionBuilder()
                    .build(),
        )
        // The screen is tracked before the back-stack pop, while this fragment is still added.
        analyticsTracker.trackScreen(
            BlikChecksTag.DeleteThankYou.DELETE_THANK_YOU.screenName,
        )
        popBackStackIfAdded()
    }

    /**
     * The dialog is not cancelable, so the user must pick yes or no; that answer comes back
     * through the listenForResult callbacks registered in onViewCreated, not through this method.
     */
    private fun showDeleteConfirmation() {
        analyticsTracker.trackScreen(BlikChecksTag.DeleteHome.DELETE_HOME.screenName)
        analyticsTracker.trackEvent(
            BlikChecksTag.DeleteHome.DELETE_HOME.screenName,
            BlikChecksTag.DeleteHome.Event.CLICK_NO.eventName,
        )
        showGenericDialog(
            message = stringResolver.getString(StringIds.deleteCheckQuestion).toString(),
            positiveButtonLabel = stringResolver.getString(StringIds.yesButton).toString(),
            negativeButtonLabel = stringResolver.getString(StringIds.noButton).toString(),
            isCancelable = false,
        )
    }

    /**
     * Both buttons are set to the activated state once when the view is created; nothing here
     * resets it.
     */
    private fun activateButtons() {
        binding.secondaryButton.isActivated = true
        binding.primaryButton.isActivated = true
    }

    private fun setClickListeners() =
        with(binding) {
            secondaryButton.setOnClickListener {
                onSendClick(it)
            }
            primaryButton.setOnClickListener {
                onDeleteClick(it)
            }
        }

    /**
     * Injection must finish here, before the view model or any injected manager is used in
     * onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is exposed by the application through its component provider.
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        }
        component.inject(this)
    }

    /**
     * The screen is tracked through the view model on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    /**
     * Listeners, event collection and state observation are set up before updateCheck, so the
     * state produced from the argument is rendered by the observer.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[BLIK_CHECKS] Loaded check details screen")
        activateButtons()
        setClickListeners()
        observeEvents()
        viewModel.uiState.observe(viewLifecycleOwner) {
            renderState(it)
        }
        // Without a parcelable check under EXTRA_CHECK_MODEL, the view model is not updated and
        // its current state stays in place.
        arguments
            ?.getParcelable<BlikCheck>(EXTRA_CHECK_MODEL)
            ?.let { check ->
                viewModel.updateCheck(check)
            }

        // The callbacks are registered on each view creation, so a dialog answer that arrives
        // after a view recreation still reaches onDeleteConfirmed or onDeleteCancelled.
        listenForResult(
            onPositiveResult = {
                onDeleteConfirmed()
            },
            onNegativeResult = {
                onDeleteCancelled()
            },
        )
    }

    private fun onSendClick(view: View) {
        logger.logInfo("[BLIK_CHECKS] Send check button")
        viewModel.onSendClicked()
    }

    private fun onDeleteClick(view: View) {
        logger.logInfo("[BLIK_CHECKS] Delete check button")
        viewModel.onDeleteClicked()
    }

    private fun onDeleteConfirmed() {
        logger.logInfo("[BLIK_CHECKS] Delete check \"YES\" button")
        viewModel.onDeleteConfirmed()
    }

    /**
     * Cancelling only logs; the view model is not told, so the check and the state stay as they
     * were.
     */
    private fun onDeleteCancelled() {
        logger.logInfo("[BLIK_CHECKS] Delete check \"NO\" button")
    }

    private fun onBackClicked() {
        logger.logInfo("[BLIK_CHECKS] Back button")
        viewModel.onBackClicked()
    }

    /**
     * Used as the factoryProducer of the viewModels delegate, so it returns the injected factory
     * as-is.
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    companion object {
        /**
         * Argument key under which the caller stores the parcelable BlikCheck that onViewCreated
         * reads.
         */
        const val EXTRA_CHECK_MODEL = "EXTRA_CHECK_MODEL"
    }
}
