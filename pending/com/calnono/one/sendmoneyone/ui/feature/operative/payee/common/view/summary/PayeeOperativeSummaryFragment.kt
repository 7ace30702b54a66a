/*
 * Base screen for the summary shown after a payee operation. On attach it injects its fields from
 * the application component. When the view is created it posts a summary-viewed event and lets the
 * subclass fill its content. It then builds the footer shortcuts and the summary list, sets up the
 * toolbar and starts watching the GP type. The payee data lives in the shared Store under the
 * wrapper class name, and back press, toolbar navigation and footer clicks all leave through the
 * subclass's end().
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.databinding.FragmentPayeeOneSummaryBinding
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOneSummaryFooterItemType
import app.sca.otp.PayeeOperativeInfoWrapper
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import events.BusEvent
import app.images.CardImageProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringResources
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import progress.FlameProgressbarManager
import res.LayoutIds
import app.store.Store
import app.store.StoreHolder
import text.plainToAnnotatedString
import tracking.Tracker
import app.viewmodel2.ViewModelFactory
import views.gone
import views.requestAccessibilityFocus
import views.setAccessibilityProperties

abstract class PayeeOperativeSummaryFragment :
    Fragment(LayoutIds.fragmentPayeeOneSummary),
    PayeeOperativeSummaryDelegate,
    BackPressHandler,
    StoreHolder {

    /**
     * Used only to build globalUserPrefsViewModel, which is first read in onViewCreated, after
     * onAttach has injected this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var productLogoProvider: CardImageProvider

    @Inject
    lateinit var tracker: Tracker

    @Inject
    override lateinit var imageManager: ImageManager

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    override lateinit var sharedDataInterface: Store

    @Inject
    override lateinit var accountDecorator: AccountTextFormatter

    @Inject
    lateinit var coreEventBus: CoreEventBus

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    override lateinit var operativeDecorator: SendMoneyViewHelper

    @Inject
    lateinit var flameProgressbarManager: FlameProgressbarManager

    /**
     * The binding is read in onViewCreated and onResume, when the view exists.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        com.calnono.one.sendmoneyone.ui.databinding.FragmentPayeeOneSummaryBinding::class.java
    )

    protected val binding: com.calnono.one.sendmoneyone.ui.databinding.FragmentPayeeOneSummaryBinding by bindingDelegate

    /**
     * ViewModel para obtener GP Type reactivamente
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels {
        // Because it is obtained with activityViewModels, this instance is scoped to the host
        // activity and shared with other fragments of that activity.
        viewModelFactory
    }

    /**
     * Comunicador con OperativeViewModel
     */
    val operativeViewModel: OperativeView by operativeViewModels(viewModelStore = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * The key is the canonical name, with a fallback to the binary name because canonicalName is
     * null for local or anonymous classes. The getter and setter use the same key, so a value put
     * here is what later reads return.
     */
    override var infoWrapper: PayeeOperativeInfoWrapper?
        get() = sharedDataInterface.get(
            PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name
        )
        set(value) {
            sharedDataInterface.put(
                PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name,
                value as PayeeOperativeInfoWrapper?
            )
        }

    /**
     * Método abstracto para que las subclases configuren su contenido específico
     */
    abstract fun setupContent()

    /**
     * Called with pg.type.metric on each emission of observePrinoMex, for as long as the view
     * lifecycle is active.
     */
    abstract fun onGpTypeChanged(gpType: String)

    abstract fun end(
        destination: InternalNavigation? = null,
        navigationData: NavigationData? = null
    )

    /**
     * Back does not pop the stack directly: it calls end() with both arguments null and leaves the
     * exit route to the subclass.
     */
    override fun onBackPressed() {
        end()
    }

    private fun setupToolbar(): OneTopBar? {
        // Hides the flame progress bar, if one exists, so it does not show over the summary.
        flameProgressbarManager.getProgressBar()?.gone()
        // Returns null when the manager has no toolbar; onViewCreated ignores the return value.
        return toolbarManager.toolbar?.apply {
            // The toolbar's navigation action ends the flow the same way a back press does.
            toolbarManager.setNavigationAction(this@PayeeOperativeSummaryFragment) { end() }
            setHelpButtonVisible(visible = false)
            setBackVisible(visible = false)
            resetTitleStyle()
        }
    }

    private fun setupFooter() {
        binding.footerView.apply {
            setFontScaling(enabled = true)
            // The accessibility description is set from getItemCountLabel() before the items are
            // bound.
            setCustomContentDescription(getItemCountLabel())
            title = getString(StringResources.payeeSummaryFooterTitle).plainToAnnotatedString()
            // The click callback passes the index of the tapped item, which onFooterItemClicked
            // maps to a footer type.
            updateItems(summaryFields) {
                onFooterItemClicked(it)
            }
        }
    }

    private fun onFooterItemClicked(position: Int) {
        // Only SEND_MONEY and GLOBAL_POSITION have their own routes. Every other value returned
        // for the position goes to ZENREDEX.
        when (SendMoneyOneSummaryFooterItemType.fromPosition(position)) {
            // Sends a TransferPredefinedData with PAYEE_REISSUED, so the send-money screen opens
            // as a reissue of this payee operation.
            SendMoneyOneSummaryFooterItemType.SEND_MONEY -> end(
                destination = SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY,
                navigationData = TransferPredefinedData(sendType = TransferSendType.PAYEE_REISSUED)
            )

            SendMoneyOneSummaryFooterItemType.GLOBAL_POSITION -> end(destination = CoreNavigation.GLOBAL_POSITION)
            else -> end(destination = CoreNavigation.ZENREDEX)
        }
    }

    private fun bindSummary() {
        // If infoWrapper or its alias is null, the title text is set to null and shows as empty.
        binding.titleText.text = infoWrapper?.alias
        // Reads amountText, which is not set in this method, so it relies on setupContent() having
        // run first. onViewCreated keeps that order.
        binding.topLayout.contentDescription =
            "${binding.amountText.text} ${binding.titleText.text}"
        binding.summaryList.setItems(getInfoList())
    }

    private fun observeGpType() {
        // Only the first destructured component of each emission is used. Collection runs in the
        // view lifecycle scope, so it stops when the view is destroyed.
        globalUserPrefsViewModel.observePrinoMex()
            .onEach { (pg) ->
                onGpTypeChanged(pg.type.metric)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks for a ComponentProvider application whose component implements
        // SendMoneyFragmentInjector. If none is found it throws IllegalStateException, so the
        // fragment cannot attach without those bindings.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.getComponent() as? SendMoneyFragmentInjector
            }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field here, before onViewCreated and onResume use them.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the subtitle is announced and focused again each time the
        // screen returns to the foreground.
        binding.subtitleText.setAccessibilityProperties(announceForAccessibility = true)
        binding.subtitleText.requestAccessibilityFocus()
    }

    /**
     * The order matters: setupContent() runs before bindSummary() so the amount text exists when
     * the top layout's description is built. observeGpType() comes last, after the content it may
     * update is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coreEventBus.post(BusEvent.SummaryViewed)
        setupContent()
        setupFooter()
        bindSummary()
        setupToolbar()
        observeGpType()
    }
}
