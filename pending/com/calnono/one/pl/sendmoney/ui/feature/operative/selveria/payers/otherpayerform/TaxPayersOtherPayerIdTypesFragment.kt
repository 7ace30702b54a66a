/*
 * Shows a screen for picking the other payer's identifier type and hands the chosen type back to
 * the screen that opened it. The type passed in through the arguments seeds the UI state. A pick
 * is tracked, logged and stored as a fragment result under REQUEST_KEY_ID_TYPE, and then the
 * navigator pops back to the other payer form. The toolbar's back action pops this screen, while
 * its close action shows a dialog whose callback marks the operative flow as abandoned on the
 * shared view model. Members are injected in onAttach, so they must not be used before that.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import app.selveria.accessibility.SelveRiaAccessibilityLabels
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.setFragmentResult
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.popBackStackIfAdded
import app.sendmoney.inject.SendMoneyInjector
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class TaxPayersOtherPayerIdTypesFragment : ComposeFragment() {

    lateinit var toolbarManager: GenericToolbarManager

    lateinit var navigator: SelveRiaNavigator

    lateinit var resourcesProvider: LocalizedStrings

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var logger: DynatraceLogger

    private val viewModel: OperativeView by createViewModelLazy(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    /**
     * Reads the argument stored by newInstance; the safe cast gives null when there are no
     * arguments, the key is missing or the stored value is null.
     */
    private val argumentIdType: TaxPayerModel.IdType?
        get() = arguments?.getSerializable(ARGUMENT_KEY_ID_TYPE) as? TaxPayerModel.IdType

    @Composable
    override fun UI() {
        // remember keeps the selection across recompositions and starts from the argument, so an
        // earlier choice is preselected when the screen is reopened.
        var selectedType by remember { mutableStateOf(argumentIdType) }
        showOtherPayerIdTypeContent({ idType: TaxPayerModel.IdType ->
            returnIdTypeResult(idType)
            selectedType = idType
        }, selectedType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? SendMoneyInjector }
        // error throws IllegalStateException, so past this check injector is non-null and the
        // inject call below compiles without a null check.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Adds the step number of this screen to the screen-view event each time the fragment
        // resumes.
        val parameters = mapOf("stepNumber" to SelveRiaDimensions.SelveRiaSteps.ID_TYPE.step)
        analyticsTracker.trackScreen(screenName = SelveRiaTag.IdType.ID_TYPE.screenName, dimensions = parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo("[TAX_TRANSFER] Loaded payer identifier type screen")
        setupToolbar()
    }

    private fun returnIdTypeResult(idType: TaxPayerModel.IdType) {
        trackIdTypeClick(idType)
        val accessibilityLabel = SelveRiaAccessibilityLabels.idTypeButtonLabel(idType)
        logger.logInfo(accessibilityLabel)
        val bundle = Bundle().apply {
            putSerializable(RESULT_KEY_BUNDLE_ID_TYPE, idType)
        }
        // The form that opened this screen must listen on the same request key and read the type
        // under RESULT_KEY_BUNDLE_ID_TYPE; the result is set before the navigator pops this
        // screen.
        setFragmentResult(REQUEST_KEY_ID_TYPE, bundle)
        navigator.popToOtherPayerForm(parentFragmentManager)
    }

    private fun setupToolbar() {
        // If the manager has no toolbar, neither the title nor the back and close actions are set.
        toolbarManager.toolbar?.let { toolbar ->
            toolbar.title = resourcesProvider.getString(ResourceIds2.idTypeScreenTitle)
            toolbarManager.setBackAction(this) { handleBackClick() }
            toolbarManager.setCloseAction(this) { handleCloseClick() }
        }
    }

    private fun handleCloseClick() {
        logger.logInfo("[TAX_TRANSFER] Close button")
        analyticsTracker.trackEvent(
            screenName = SelveRiaTag.IdType.ID_TYPE.screenName,
            eventLabel = SelveRiaTag.IdType.Event.CLICK_EXIT.eventName
        )
        // navigateBack is handed to the dialog as its callback, so leaving happens only through
        // the dialog.
        showGenericDialog(resourcesProvider, ::navigateBack)
    }

    private fun navigateBack() {
        // Closing does not pop this screen; it sets the shared operative state to Abandon.
        viewModel.updateState(OperativeState.Abandon())
    }

    private fun handleBackClick() {
        logger.logInfo("[TAX_TRANSFER] Back button")
        analyticsTracker.trackEvent(
            screenName = SelveRiaTag.IdType.ID_TYPE.screenName,
            eventLabel = SelveRiaTag.IdType.Event.CLICK_BACK.eventName
        )
        popBackStackIfAdded()
    }

    private fun trackIdTypeClick(idType: TaxPayerModel.IdType) {
        // The when is used as an exhaustive expression that yields an event or null; for example
        // PASSPORT gives CLICK_PASSPORT, while CLOSED gives null and nothing is tracked.
        when (idType) {
            TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER -> SelveRiaTag.IdType.Event.CLICK_NIP
            TaxPayerModel.IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER -> SelveRiaTag.IdType.Event.CLICK_REGON
            TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER -> SelveRiaTag.IdType.Event.CLICK_PESEL
            TaxPayerModel.IdType.PASSPORT -> SelveRiaTag.IdType.Event.CLICK_PASSPORT
            TaxPayerModel.IdType.NATIONAL_IDENTITY_CARD -> SelveRiaTag.IdType.Event.CLICK_ID_CARD
            TaxPayerModel.IdType.OTHER -> SelveRiaTag.IdType.Event.CLICK_OTHER
            TaxPayerModel.IdType.CLOSED -> null
        }?.let { event ->
            analyticsTracker.trackEvent(
                screenName = SelveRiaTag.IdType.ID_TYPE.screenName,
                eventLabel = event.eventName
            )
        }
    }

    companion object {
        private const val ARGUMENT_KEY_ID_TYPE = "argument_key_id_type"
        const val REQUEST_KEY_ID_TYPE = "request_key_id_type"
        const val RESULT_KEY_BUNDLE_ID_TYPE = "result_key_bundle_id_type"

        /**
         * The six types offered for selection; CLOSED is not in the list.
         */
        val idTypes = listOf(
            TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER,
            TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER,
            TaxPayerModel.IdType.PASSPORT,
            TaxPayerModel.IdType.NATIONAL_IDENTITY_CARD,
            TaxPayerModel.IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER,
            TaxPayerModel.IdType.OTHER
        )

        /**
         * A null idType is stored as-is, so argumentIdType reads back null and nothing is
         * preselected.
         */
        fun newInstance(idType: TaxPayerModel.IdType?): TaxPayersOtherPayerIdTypesFragment {
            return TaxPayersOtherPayerIdTypesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_KEY_ID_TYPE, idType)
                }
            }
        }
    }
}
