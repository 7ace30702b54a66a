/*
 * Shows the screen where the user confirms deleting a purchases-without-code alias, and reports
 * the result. onAttach injects the fragment from the application's BlikComponent, so the lateinit
 * fields are set before onViewCreated uses them. The alias data comes from `dependency` on an
 * activity-scoped TooltipViewModel and is passed to the view model's init and deleteAlias. View
 * state drives the loader, toolbar and texts. One-off events lead to navigation, a success toast
 * with screen tracking, or the global error handler.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentBlikOcAliasDeleteBinding
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import blik.deletealias.DeleteBlikOcAliasViewState
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.state.getDeleteScreenName
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.state.getDeleteSuccessScreenName
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources10.LayoutIds
import app.ui.lifecycle.BackPressHandler
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.StringIds
import app.ui.tooltip.TooltipViewModel
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.viewmodel2.ViewModelFactory

/**
 * Also acts as a BackPressHandler, but only logs the system back press and never consumes it.
 */
class DeleteBlikOcAliasFragment :
    Fragment(LayoutIds.fragment_blik_oc_alias_delete),
    BackPressHandler {

    @Inject lateinit var toolbarManager: GenericToolbarManager
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var loadingManager: LoadingFragmentManager
    @Inject lateinit var resourceManager: LocalizedStrings
    @Inject lateinit var errorHandler: GlobalErrorHandler
    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var settingsNavigator: InternalNavigator
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var tracker: DynatraceLogger

    /**
     * The delegate ties the generated binding for fragment_blik_oc_alias_delete to this fragment.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentBlikOcAliasDeleteBinding::class.java)
    private val viewModel: DeleteBlikOcAliasViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so its `dependency` is shared with other fragments in the same
     * activity rather than created for this screen.
     */
    private val sharedViewModel: TooltipViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the Blik component exposed by the application and injects this fragment with it
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is BlikComponent } as BlikComponent?
        if (component == null) {
            // Reached when the application is not a ComponentProvider, or its component is not a
            // BlikComponent; the fragment cannot work without injection.
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // All @Inject fields are lateinit, so any use of them before this call would throw.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Loaded delete alias screen")

        bindListeners()
        binding.deleteButton.isActivated = true
        // Both collections follow viewLifecycleOwner, so rendering and event handling stop when
        // the view is destroyed.
        viewModel.viewState.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // With no shared dependency, init is never called and a generic error is shown instead;
        // its retry calls reload, not init.
        sharedViewModel.dependency?.let {
            viewModel.init(it)
        } ?: handleError(GlobalErrorType.GENERIC_ERROR)
    }

    private fun renderState(viewState: DeleteBlikOcAliasViewState) {
        // Called on every state emission, so the loader always matches the current `loading` flag.
        loadingManager.setLoading(viewState.loading, this)
        // The toolbar is reconfigured on each emission, which also re-registers the back and close
        // handlers.
        setupToolbar(toolbarTitle = viewState.toolbarTitle)
        with(binding) {
            titleText.text = viewState.headerText
            confirmCheckBox.text = viewState.checkBoxText
        }
    }

    private fun bindListeners() {
        with(binding) {
            // The checkbox click only logs and sends analytics; the checked state itself is read
            // later, when delete is pressed.
            confirmCheckBox.setDefaultThrottledClickListener { onCheckboxClick() }
            deleteButton.setOnClickListener { onDeleteClick() }
        }
    }

    private fun onCheckboxClick() {
        tracker.logAction("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Delete alias checkbox")
        trackDeleteOptionEvent()
    }

    private fun onDeleteClick() {
        tracker.logAction("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Delete button")
        sharedViewModel.dependency?.let {
            // The confirmation flag is passed as it is at click time. If the dependency is null,
            // the click does nothing.
            viewModel.deleteAlias(it, binding.confirmCheckBox.isChecked)
        }
    }

    private fun setupToolbar(toolbarTitle: CharSequence) {
        toolbarManager.applyClosableMode()
        toolbarManager.findToolbar()?.apply {
            applyColors()
            title = toolbarTitle
            // Handlers are registered with this fragment as owner, so they are tied to its
            // lifecycle.
            toolbarManager.setOnBackClick(this@DeleteBlikOcAliasFragment, ::onToolbarBack)
            toolbarManager.setOnCloseClick(this@DeleteBlikOcAliasFragment, ::onToolbarClose)
            showInfoIcon(false)
        }
    }

    private fun onToolbarBack() {
        tracker.logAction("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button")
        popBackStackIfAdded()
    }

    private fun onToolbarClose() {
        tracker.logAction("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Close button")
        navigator.closeModule()
    }

    private fun handleError(error: GlobalErrorType) {
        // The retry action given to the global handler reloads through the view model.
        errorHandler.handleError(this, error, appliedRetry = ::retryLoad)
    }

    private fun retryLoad() {
        viewModel.reload()
    }

    private fun handleEvent(event: DeleteBlikOcAliasViewModel.Event) {
        when (event) {
            is DeleteBlikOcAliasViewModel.Event.NavigateBack -> navigateBack()
            is DeleteBlikOcAliasViewModel.Event.ShowDeletedSnackBar -> {
                // The success screen is tracked only when both the alias type and its success
                // screen name are non-null. The toast below is shown in every case.
                sharedViewModel.dependency?.aliasType?.let { aliasTypeModel ->
                    aliasTypeModel.getDeleteSuccessScreenName()?.let {
                        analytics.trackScreen(it)
                    }
                }
                showToast(event.message)
            }

            is DeleteBlikOcAliasViewModel.Event.ShowError -> handleError(event.errorType)
        }
    }

    private fun navigateBack() {
        // An empty back stack in the parent manager means there is no earlier screen to return to,
        // so the whole module is closed. Otherwise navigation returns to the
        // purchases-without-code settings.
        if (parentFragmentManager.backStackEntryCount == 0) {
            navigator.closeModule()
        } else {
            settingsNavigator.backToPurchasesWithoutCodeSettings()
        }
    }

    override fun handlesBackPress(): Boolean {
        tracker.logAction("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button")
        // Returning false leaves the default back behaviour in place; this method only adds a log
        // entry.
        return false
    }

    private fun showToast(message: CharSequence) {
        // The toast is shown on the parent fragment when there is one, and on this fragment
        // otherwise.
        val activityContext = (parentFragment ?: this)
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()
        val accessibility = ToastAccessibilityBuilder().apply {
            setToastContentDescription(message.toString())
            // The close icon gets its own localized description; the toast body reuses the message
            // text.
            setCloseIconContentDescription(resourceManager.getString(StringIds.global_icon_close_toast).toString())
            setFontScaling(true)
        }.build()
        val dataBuilder = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    this.setIcon(
                        FlameImage.Resource(
                            DrawableIds.ic_information_blue
                        )
                    )

                }.build()
            )
            // The label is built from the same message, converted to an annotated string for
            // Compose.
            this.setLabel(message.toAnnotatedString())
            this.setViewPosition(FlameToastViewPosition.Top)
        }.build()
        FlameToastManager.show(
            activityContext,
            accessibility,
            dataBuilder,
            modifier,
            ToastInteractionBuilder().build()
        )
    }

    private fun trackDeleteOptionEvent() {
        val aliasType = sharedViewModel.dependency?.aliasType
        val screenName = aliasType?.getDeleteScreenName()
        // Each known alias type maps to its own tag group. For example, UID gives the DeleteShop
        // PRESS_OPTION_DELETION event and COOKIE gives DeleteBrowser. Any other value, or a
        // missing dependency, gives null.
        val eventName = when (aliasType) {
            BlikOcAliasTypeModel.MD -> BlikWithoutCodeSettingsTag.DeleteDevice.Event.PRESS_OPTION_DELETION.eventName
            BlikOcAliasTypeModel.UID -> BlikWithoutCodeSettingsTag.DeleteShop.Event.PRESS_OPTION_DELETION.eventName
            BlikOcAliasTypeModel.COOKIE -> BlikWithoutCodeSettingsTag.DeleteBrowser.Event.PRESS_OPTION_DELETION.eventName
            else -> null
        }
        // An event is sent only when both the screen name and the event name resolved, so an
        // unknown type is silently skipped.
        if (screenName != null && eventName != null) {
            analytics.trackEvent(screenName, eventName)
        }
    }
}
