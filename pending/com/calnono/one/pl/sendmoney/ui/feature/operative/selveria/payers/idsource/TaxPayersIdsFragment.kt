/*
 * Lets the user choose whether a tax payer is identified by its tax number or by its typed
 * identity number, for one payer picked by id number. onAttach pulls injected dependencies from
 * the application's component, and onViewCreated finds the payer in the activity-scoped
 * SelveRiaViewModel by the id passed to newInstance. The two cards start checked only when that
 * payer is already the selected one, using the stored source. A click writes payer and source back
 * into the shared view model, updates the cards and asks the navigator to pop back to the form.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics2.AnalyticsTracker
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.R
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaPayersIdsBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import app.selveria.accessibility.SelveRiaAccessibilityLabels
import app.common.view.setDefaultThrottledClickListener
import app.logging3.DynatraceLogger
import minezo.toLabelResId
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import resources.StringIds
import app.viewmodel2.ViewModelFactory

internal class TaxPayersIdsFragment : Fragment(R.layout.fragment_tax_transfer_payers_ids) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var internalNavigator: SelveRiaNavigator

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaPayersIdsBinding::class.java)

    /**
     * Scoped to the activity and built by the injected factory, so the payer list, selected payer
     * and source are shared with the other screens of this flow and outlive this fragment.
     */
    private val viewModel: SelveRiaViewModel by activityViewModels { viewModelFactory }

    /**
     * Also taken from the activity's store, but built by the activity's default factory rather
     * than viewModelFactory.
     */
    private val controller: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    companion object {

        private const val EXTRA_PAYER_ID_NUMBER = "EXTRA_PAYER_ID_NUMBER"

        // The id number travels in the arguments so it survives recreation; onViewCreated matches
        // it against the idNumber of each payer in the view model.
        fun newInstance(
            payerIdNumber: String,
        ) = TaxPayersIdsFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PAYER_ID_NUMBER, payerIdNumber)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is provided by the application context
        val simpleName = SendMoneyInjector::class.java.simpleName
        // Only the application context is checked; if it isn't a ComponentProvider or its
        // component isn't a SendMoneyInjector, attaching fails with this exception. Injection must
        // finish here because every lateinit field is read later.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background also records a screen view.
        trackerManager.trackScreen(
            SelveRiaTag.IdSource.ID_SOURCE.screenName,
            mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.ID_SOURCE.step,
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceManager.logMessage("[TAX_TRANSFER] Loaded payer identifier type screen")
        setupToolbar()
        // When the controller has no history, or reading it throws, the toolbar is set up but the
        // cards are left unbound.
        if (isControllerEmpty()) return
        // A missing argument leaves the cards unbound with no error.
        val localNumber = requireArguments().getString(EXTRA_PAYER_ID_NUMBER)
        localNumber?.let {
            // A null payer list or no payer with this id number leaves localModel null, which
            // throws just below.
            val localModel = viewModel.taxPayers?.find { payer -> payer.idNumber == it }
            val isSelectedTaxPayer = localModel == viewModel.selectedTaxPayer
            val nip = ((localModel ?: throw IllegalStateException("Couldn't match id with state"))) to
                    if (isSelectedTaxPayer) {
                        viewModel.payerIdSource
                    } else {
                        null
                    }
            showPayer(nip.first, nip.second)
        }
    }

    private fun setupToolbar() {
        toolbarManager.toolbar?.apply {
            toolbarManager.setOnBackClickListener(this@TaxPayersIdsFragment) {
                handleBackClick()
            }
            toolbarManager.setOnCloseClickListener(this@TaxPayersIdsFragment) {
                handleCloseClick()
            }
            setTitle(stringLoader.getString(StringIds.idSourceToolbarTitle))
        }
    }

    private fun handleBackClick() {
        dynatraceManager.logInfo(
            "[TAX_TRANSFER] Back button",
        )
        trackerManager.trackEvent(
            SelveRiaTag.IdSource.ID_SOURCE.screenName,
            SelveRiaTag.IdSource.Event.CLICK_BACK.eventName,
        )
        internalNavigator.popToPayersSelection(parentFragmentManager)
    }

    private fun handleCloseClick() {
        dynatraceManager.logInfo(
            "[TAX_TRANSFER] Close button",
        )
        trackerManager.trackEvent(
            SelveRiaTag.IdSource.ID_SOURCE.screenName,
            SelveRiaTag.IdSource.Event.CLICK_EXIT.eventName,
        )
        // Abandon is dispatched only when the user confirms the exit in the dialog.
        showGenericDialog(
            fragment = this,
            stringLoader = stringLoader,
            onExitConfirmed = { handleExitConfirmed() },
        )
    }

    private fun handleExitConfirmed() {
        controller.dispatch(
            OperativeState.Abandon(),
        )
    }

    private fun showPayer(
        model: TaxPayerModel,
        idSource: TaxPayerIdSource?,
    ) {
        binding.apply {
            secondIdCard.apply {
                val nipLabel = stringLoader.getString(StringIds.taxNumberLabel)
                // With no tax number the label text becomes null.
                val nipText = model.taxNumber?.let { "$nipLabel: $it" }
                secondIdLabel.text = nipText
                // Screen readers get the number passed through insertZeroWidthSpaces, while the
                // visible text keeps it unchanged.
                secondIdLabel.contentDescription = model.taxNumber?.insertZeroWidthSpaces()?.let { labelWithZwsp ->
                    "$nipLabel: $labelWithZwsp"
                }
                // A null source leaves this card and the other one unchecked.
                isChecked = idSource == TaxPayerIdSource.TAX_NUMBER
                setDefaultThrottledClickListener {
                    onNipClicked(model, it)
                }
            }
            firstIdCard.apply {
                val labelText = stringLoader.getString(
                    model.idType.toLabelResId(),
                )
                firstIdLabel.text = "$labelText: ${model.idNumber}"
                firstIdLabel.contentDescription = "$labelText: ${model.idNumber.insertZeroWidthSpaces()}"
                isChecked = idSource == TaxPayerIdSource.ID_TYPE_NUMBER
                setDefaultThrottledClickListener {
                    onIdTypeClicked(model, it)
                }
            }
        }
    }

    private fun onNipClicked(
        model: TaxPayerModel,
        view: View,
    ) {
        dynatraceManager.logInfo("[TAX_TRANSFER] NIP button")
        selectSource(model, TaxPayerIdSource.TAX_NUMBER)
    }

    private fun onIdTypeClicked(
        model: TaxPayerModel,
        view: View,
    ) {
        dynatraceManager.logInfo(SelveRiaAccessibilityLabels.idTypeButtonLabel(model.idType))
        selectSource(model, TaxPayerIdSource.ID_TYPE_NUMBER)
    }

    /**
     * Any RuntimeException from getHistory counts as empty, so the screen does not bind.
     */
    private fun isControllerEmpty(): Boolean {
        return try {
            controller.getHistory().count() == 0
        } catch (e: RuntimeException) {
            true
        }
    }

    private fun selectSource(payer: TaxPayerModel, source: TaxPayerIdSource) {
        trackerManager.trackEvent(
            SelveRiaTag.IdSource.ID_SOURCE.screenName,
            SelveRiaTag.IdSource.Event.CLICK_SOURCE.eventName,
        )

        // The view model is written before navigating so the form finds the new payer and source
        // when it comes back.
        viewModel.selectedTaxPayer = payer
        viewModel.payerIdSource = source
        updateSelection(source)

        internalNavigator.popToSelveRiaForm(parentFragmentManager)
    }


    private fun updateSelection(selected: TaxPayerIdSource) {
        // After a click exactly one card is checked, unlike the first display, where both can be
        // unchecked.
        val isTaxNumber = selected == TaxPayerIdSource.TAX_NUMBER
        binding.secondIdCard.isChecked = isTaxNumber
        binding.firstIdCard.isChecked = !isTaxNumber
    }
}
