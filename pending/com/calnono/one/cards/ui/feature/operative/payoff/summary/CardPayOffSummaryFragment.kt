/*
 * Shows the summary screen that follows a card pay-off operative and lets the user share a text
 * version of it. onAttach injects the dependencies. onViewCreated then uses them to track the
 * screen view, hide the shared progress bar and set up the top bar. UI reads viewModel.data and
 * the injected config flags, then hands them to CardPayOffSummaryViewContent along with click
 * lambdas. Sharing goes through the ShareableProvider callback to shareableManager. Both back
 * paths end the operative through the controller, which is held by the activity.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

import accessibility.plainToAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import cards.decorator.IbanFormatter
import ui.resources2.DrawableIds
import app.footer.FooterOperativeListItem
import formatting.formatWithCurrencyCode
import app.common.view.formattedIban
import icons.IconIds
import app.ui.wrapper.FlameImage
import app.cards.injection.CardsComponent
import javax.inject.Inject
import operative.flow.OperativeState
import app.theme2.AppColorPalette
import progressbar.holder.FlameProgressBarHolder
import screen.ComposeScreenHost
import share.ShareableManager
import app.resources5.LocalizedStrings
import app.resources.StringIds
import theme.FlameTheme
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class CardPayOffSummaryFragment : ComposeFragment(),
    ComposeScreenHost,
    ShareableProvider {

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var flameProgressBarManager: FlameProgressBarHolder

    @Inject
    override lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var decorator: IbanFormatter

    @Inject
    lateinit var config: CardPayOffConfig

    @Inject
    lateinit var cardsTracker: CardsTracker

    /**
     * The controller comes from the activity's view model store and factory, so it is shared with
     * the other screens of the operative instead of living and dying with this fragment.
     */
    val controller: OperativeView by operativeController(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * The factory is an injected lateinit, so the view model must not be read before onAttach has
     * run injection.
     */
    private val viewModel: CardPayOffSummaryViewModel by viewModels { viewModelFactory }
    /**
     * Each read builds a new callback around this fragment as the ShareableProvider, so shared
     * text reaches the injected shareableManager.
     */
    val shareCallback: ShareCallback
        get() = ShareableProvider.ShareCallbackFactory.createShareCallback(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so that every lateinit field is set before onViewCreated or
        // UI reads it. The application context must be a ComponentProvider whose
        // component is a CardsComponent, or attaching throws.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps read injected fields, so they depend on the injection done in onAttach.
        trackScreenView()
        hideProgressBar()
        setupTopBar()
    }

    @Composable
    override fun UI(appTheme: FlameTheme) {
        // listOfNotNull drops the third item when config.isAmountEditable is false, giving two
        // footer rows instead of three.
        val footerItems = listOfNotNull(
            FooterOperativeListItem(
                icon = FlameImage.Resource(DrawableIds.ic_info),
                text = getString(StringIds.resourceIdFooterFirst).plainToAnnotatedString(),
                fontScaling = true
            ),
            FooterOperativeListItem(
                icon = FlameImage.Resource(IconIds.ic_badge_16_outlined_l_upper),
                text = getString(StringIds.cards_commom_lg_comment).plainToAnnotatedString(),
                fontScaling = true
            ),
            FooterOperativeListItem(
                icon = FlameImage.Resource(IconIds.ic_badge_16_outlined_f_upper),
                text = getString(StringIds.resourceIdFooterThird).plainToAnnotatedString(),
                fontScaling = true
            ).takeIf { config.isAmountEditable }
        )
        // The getter is read once here, and the same callback instance is captured by both click
        // lambdas below.
        val callback = shareCallback

        CardPayOffSummaryViewContent(
            modifier = Modifier.background(AppColorPalette.color06),
            cardPayOffSummaryModel = viewModel.data,
            ibanFormatted = decorator.formatIban(viewModel.data?.relatedAccount?.iban),
            ibanDecoratorStringResId = decorator.labelResId,
            isPaymentEnabled = config.isPaymentEnabled,
            isSummaryVisible = config.isSummaryVisible,
            currencyStyle = decorator.currencyStyle,
            footerItems = footerItems,
            timeManager = timeManager,
            onShareSummaryButtonClicked = { this.shareSummary(this, viewModel, callback) },
            onPayoffActionClicked = { requestCode ->
                notifyPayoffAction(viewModel, callback, requestCode)
            }
        )
    }

    /**
     * setClosableMode runs before the toolbar is read. When the manager has no toolbar, the whole
     * apply block is skipped, including the back handler registration.
     */
    private fun setupTopBar(): OneTopBar? {
        oneTopBarManager.setClosableMode()
        return oneTopBarManager.toolbar?.apply {
            setBackVisible(false)
            setTextsScaled(config.isConfirmEnabled)
            setTitle(stringLoader.getString(StringIds.resourceIdToolbarTitle))
            focusPrimaryTitleForAccessibility()
            // The handler is bound to this fragment's lifecycle. Toolbar back and onBackPressed
            // both end in handleNavigateBack.
            oneTopBarManager.attachBackHandler(
                lifecycleOwner = this@CardPayOffSummaryFragment,
                onBackPressed = {
                    handleNavigateBack()
                })
        }
    }

    private fun notifyPayoffAction(
        viewModel: CardPayOffSummaryViewModel,
        shareCallback: ShareCallback,
        requestCode: Int
    ) {
        when (viewModel.data?.card) {
            null -> Unit
        }
    }

    /**
     * The share click is tracked before data is checked, so a click is recorded even when data is
     * null and nothing is shared.
     */
    private fun shareSummary(
        fragment: CardPayOffSummaryFragment,
        viewModel: CardPayOffSummaryViewModel,
        shareCallback: ShareCallback
    ) {
        fragment.trackShareClick()
        viewModel.data?.let { data ->
            val shareableText = buildShareText(data)
            shareCallback.shareText(shareableText)
        }
    }

    /**
     * Produces a header, a blank line, then account, card, date and amount lines, each starting
     * with its localized label. When the related account or its alias is null, the account name
     * falls back to subTitleAccount.
     */
    private fun buildShareText(state: CardPayOffComposeModel): String {
        val headerText = getString(StringIds.resourceIdShareHeader)
        val accountLabel = getString(StringIds.resourceIdShareAccount)
        val accountAlias = state.relatedAccount?.alias ?: state.subTitleAccount
        // takeLast(4) works on the formatted string, so any separators the formatter inserts count
        // toward the four characters kept. For example, "1234 5678" would give "5678".
        val accountNumber = state.relatedAccount?.iban?.formattedIban()?.takeLast(4)

        val cardLabel = getString(StringIds.resourceIdShareCard)
        val cardName = state.subtitleCreditCard
        val cardNumber: String? = null

        val dateLabel = getString(StringIds.resourceIdShareDate)
        val paymentDate = state.formattedDate

        val amountLabel = getString(StringIds.resourceIdShareAmount)
        val amount = state.amount?.formatWithCurrencyCode()

        // Values are placed into the string templates as they are, with no null checks.
        return buildString {
            appendLine(headerText)
            appendLine()
            appendLine("$accountLabel $accountAlias | *$accountNumber")
            appendLine("$cardLabel $cardName | *$cardNumber")
            appendLine("$dateLabel $paymentDate")
            appendLine("$amountLabel $amount")
        }
    }

    private fun trackScreenView() {
        cardsTracker.trackScreenWithDefaults(
            trackLabel = CardsTrackerTag.CardPayOffSuccess.CARD_PAYOFF_SUCCESS_SCREEN
        )
    }

    private fun trackShareClick() {
        cardsTracker.trackEvent(
            trackLabel = CardsTrackerTag.CardPayOffSuccess.Event.CARD_PAYOFF_SUCCESS_EVENT_CLICK_SHARE,
            parameters = CardsTrackerTag.CardPayOffSuccess.Dimension.CARD_PAYOFF_SUCCESS_PARAM_VALUE_CLICK_SHARE
        )
    }

    /**
     * The system back path shares the toolbar back behavior.
     */
    override fun onBackPressed() = handleNavigateBack()

    private fun handleNavigateBack() {
        // A new Ended state is passed to the shared controller, which finishes the whole operative
        // and not only this screen.
        controller.endWith(OperativeState.Ended())
    }

    private fun hideProgressBar() {
        // The safe call leaves things unchanged when the holder currently has no progress bar.
        flameProgressBarManager.progressBar?.visibility = View.GONE
    }
}
