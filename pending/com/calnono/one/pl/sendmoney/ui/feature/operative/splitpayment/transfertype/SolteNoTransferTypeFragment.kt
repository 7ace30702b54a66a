/*
 * Shows the split-payment step where the user picks one transfer type from a list and confirms it.
 * onAttach injects the dependencies from the application's component. onViewCreated records the
 * screen, sets up the toolbar and asks the screen's view model to load the types, using the
 * account, id, amount and date held by the activity-scoped shared view model. UI redraws from each
 * new viewState as a loading state, an error dialog or the list. A row tap goes to the view model,
 * and Confirm copies the selected item into the shared view model and moves the operative
 * controller to its next step.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.ui.extension.handleLoading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.ui.compose.bridge.ComposeFragment
import common.CommonColorIds
import common.DialogType
import design.ColorIds
import design.DrawableIds
import component.ComponentProvider
import dialog.showCloseOperativeDialog
import icons.IconIds
import injection.SendMoneyComponent
import progress.ProgressBarProvider
import resources.ResourceProvider
import resources.StringIds
import step.OperativeStepView
import theme.AppColors
import theme.AppFonts
import app.viewmodel2.ViewModelFactory
import views.dismissSafely
import app.common.view.getColorCompat
import views.showSafely
import views.visible
import java.util.Date
import javax.inject.Inject

/**
 * Every lateinit field below stays unset until component.inject runs in onAttach, so none of them
 * may be read before the fragment is attached.
 */
class SolteNoTransferTypeFragment : ComposeFragment(), OperativeStepView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarManager: ProgressBarProvider

    @Inject
    lateinit var resourceManager: ResourceProvider

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Scoped to this fragment and built by the injected factory, so its first access must come
     * after onAttach; the first access is in onViewCreated or UI.
     */
    private val transferTypeViewModel: SolteNoTransferTypeViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the same instance outlives this fragment and carries the
     * split-payment inputs in and the chosen transfer type out to the other steps.
     */
    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * The lambdas put off requireActivity until the delegate is first read, so the property can be
     * declared before the fragment has an activity.
     */
    private val operativeController: OperativeController by operativeController(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Composable
    override fun UI() {
        // Collection runs only while the lifecycle is at least STARTED, and each emitted state
        // recomposes this function.
        val viewState by transferTypeViewModel.viewState.collectAsStateWithLifecycle()

        // Runs on every recomposition, before any branch is chosen, so handleLoading is given each
        // loading flag with this fragment.
        loadingFragmentManager.handleLoading(viewState.isLoading, this@SolteNoTransferTypeFragment)
        // While loading, this function composes nothing itself: no dialog and no list.
        if (!viewState.isLoading) {
            when {
                // An error wins over the list: whenever error is non-null, no list or Confirm
                // button is drawn.
                viewState.error != null -> {
                    GenericDialogFragment().apply {
                        setIconType(DialogType.ERROR)
                        setTitleText(resourceManager.getString(StringIds.errorDialogTitle))
                        setMessageText(resourceManager.getString(StringIds.errorDialogMessage))
                        setPositiveButtonText(resourceManager.getString(StringIds.acceptButton))
                        // Both back-cancel and outside-touch are turned off, so the positive
                        // button is the only way to close the dialog.
                        isCancelable = false
                        setCancelOnTouchOutside(false)
                        setOnPositiveButtonClick { dismissDialog(this@apply) }
                    }.showSafely(parentFragmentManager)
                }
                else ->
                    Column(modifier = Modifier.background(colorResource(ColorIds.screenBackground))) {
                        Divider(modifier = Modifier.height(1.dp), color = AppColors.divider)
                        // weight(1f) gives the list all height left over, which keeps the Confirm
                        // section pinned under it at the bottom.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            item {
                                Text(
                                    text = resourceManager.getString(StringIds.transferTypeHeader).toString(),
                                    modifier = Modifier.padding(start = 16.dp, top = 25.dp, end = 16.dp, bottom = 18.dp),
                                    color = AppColors.headerText,
                                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                                    fontWeight = FontWeight.Black,
                                    fontFamily = AppFonts.regular
                                )
                            }
                            item {
                                Divider(modifier = Modifier.height(1.dp), color = AppColors.divider)
                            }
                            // LazyColumn rejects duplicate keys, so each item's toString must be
                            // distinct within the list; each distinct item is also its own content
                            // type.
                            items(
                                items = viewState.transferTypes,
                                key = { it.toString() },
                                contentType = { it }
                            ) { item ->
                                TransferType(
                                    modifier = Modifier.clickable {
                                        // The event name ends with the type's name, so a type
                                        // named X is logged as "[SPLIT_PAYMENT] X".
                                        analyticsTracker.trackEvent("[SPLIT_PAYMENT] ${item.type.name}")
                                        // Selection is only requested here; the new isSelected
                                        // values come back through viewState and redraw the rows.
                                        // Every row is clickable, even when isCheckable is false.
                                        transferTypeViewModel.selectTransferType(item.type)
                                    },
                                    title = item.title,
                                    subtitle = item.subtitle,
                                    amount = item.amount,
                                    isCheckedAndClickable = item.isCheckable,
                                    isSelected = item.isSelected
                                )
                            }
                            // showInfo chooses between a small footnote (false) and a boxed info
                            // message with an icon (true); exactly one of them follows the rows.
                            if (!viewState.showInfo) {
                                item {
                                    Text(
                                        text = resourceManager.getString(StringIds.transferTypeFootnote).toString(),
                                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                                        color = colorResource(CommonColorIds.secondaryText),
                                        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                                        fontFamily = AppFonts.regular
                                    )
                                }
                            } else {
                                item {
                                    // The padding comes before the background, so the coloured box
                                    // is inset 16dp from the screen edges and not drawn under that
                                    // margin.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp)
                                            .background(colorResource(ColorIds.infoBackground))
                                    ) {
                                        Image(
                                            painter = painterResource(IconIds.info),
                                            contentDescription = "",
                                            modifier = Modifier.padding(start = 17.dp, top = 11.dp)
                                        )
                                        Text(
                                            text = resourceManager.getString(StringIds.transferTypeInfo).toString(),
                                            modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 16.dp),
                                            color = colorResource(CommonColorIds.secondaryText),
                                            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                                            fontFamily = AppFonts.regular
                                        )
                                    }
                                }
                            }
                        }
                        // The button is always enabled, so Confirm can be pressed before any row
                        // is selected.
                        DoneButtonSection(modifier = Modifier, enabled = true, onClick = { onConfirmClick() })
                    }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The feature component is exposed by the application through its component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? SendMoneyComponent }
        // Throws IllegalStateException with this message when the component cannot be found, which
        // stops the attach.
        checkNotNull(component) {
            "Unable to find bindings for ${SendMoneyComponent::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need " +
                "`scopedBindings<${SendMoneyComponent::class.java.simpleName}>()`."
        }
        // Must run after super.onAttach and before anything reads the injected fields or the view
        // models built from viewModelFactory.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires each time the view is created, including when the user comes back to this fragment
        // from the back stack.
        analyticsTracker.trackScreen("[SPLIT_PAYMENT] Loaded Transfer type screen")
        setupToolbar()

        // With no split payment id, nothing is loaded and the list shows whatever the view model's
        // initial state holds.
        sharedViewModel.splitPaymentId?.let {
            // The last argument is true only for a date other than today. A transfer dated
            // tomorrow gives isToday false, so true is passed; today's date gives false.
            transferTypeViewModel.loadTransferTypes(
                sharedViewModel.account,
                it,
                sharedViewModel.amount,
                // A missing transfer date counts as today
                !DateUtils.isToday((sharedViewModel.transferDate ?: Date()).time)
            )
        }
    }

    @Composable
    private fun DoneButtonSection(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        // The same modifier is applied to both the Column and the inner Box; the caller passes a
        // plain Modifier.
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Divider(modifier = Modifier.height(1.dp), color = AppColors.divider)
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 10.dp)
            ) {
                // Full-width 48dp pill with no elevation; its label comes from stringResource,
                // unlike the other texts, which go through resourceManager.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = enabled,
                    elevation = null,
                    shape = CircleShape
                ) {
                    Text(text = stringResource(StringIds.confirmButton))
                }
            }
        }
    }

    @Composable
    fun TransferType(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        amount: String,
        isCheckedAndClickable: Boolean,
        isSelected: Boolean
    ) {
        // One colour drives the title, subtitle, amount and radio tint, so a selected row is
        // highlighted as a whole.
        val textColor = colorResource(if (isSelected) ColorIds.selectedText else CommonColorIds.secondaryText)

        Column(modifier = modifier.padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 18.dp),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The radio icon and its spacer appear only for checkable items; other rows start
                // straight with the title column.
                if (isCheckedAndClickable) {
                    val painter = if (isSelected) {
                        painterResource(DrawableIds.radioChecked)
                    } else {
                        painterResource(DrawableIds.radioUnchecked)
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(textColor)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }

                // weight(1f) lets the title column take the width the radio and amount column
                // leave, so long titles wrap here rather than pushing the amount off screen.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = textColor,
                        fontSize = with(LocalDensity.current) { 18.dp.toSp() },
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFonts.bold
                    )
                    Text(
                        text = subtitle,
                        color = textColor,
                        fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFonts.regular
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))

                // The amount column is right-aligned, with its label above the amount.
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = resourceManager.getString(StringIds.amountLabel).toString(),
                        color = textColor,
                        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                        fontFamily = AppFonts.regular
                    )
                    Row(modifier = modifier.padding(2.dp), verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = lowerAmountDecimals(amount),
                            color = textColor,
                            fontSize = with(LocalDensity.current) { 24.dp.toSp() },
                            fontFamily = AppFonts.bold
                        )
                    }
                }
            }
            Divider(modifier = Modifier.height(1.dp), color = AppColors.divider)
        }
    }

    // Shows the decimal part of the amount in a smaller font
    @Composable
    fun lowerAmountDecimals(amount: String): AnnotatedString {
        // Expects a comma decimal separator. "1.234,56" splits into "1.234" and "56"; with extra
        // commas, such as "1,2,3", only the first two parts are used.
        val amountSplited = amount.split(",")
        val thousands = amountSplited[0]
        // With no comma in amount the list has one element and this index throws
        // IndexOutOfBoundsException, so every amount must contain a comma.
        val cents = amountSplited[1]

        return buildAnnotatedString {
            append(thousands)
            // Only the font size changes for the decimals. "1.234,56" keeps "1.234" at the
            // caller's 24dp and draws ",56" at 16dp; colour and font come from the enclosing Text.
            withStyle(SpanStyle(fontSize = with(LocalDensity.current) { 16.dp.toSp() })) {
                append(",$cents")
            }
        }
    }

    /**
     * Returns whatever the progress bar's visible() returns, or null when there is no progress
     * bar; no caller here reads it.
     */
    private fun setupToolbar(): Unit? {
        return toolbarManager.run {
            val toolbar = getToolbar()
            // With no toolbar, this whole block is skipped, but the progress bar below is still
            // made visible.
            toolbar?.run {
                setBackgroundColor(getColorCompat(this, ColorIds.toolbarBackground))
                showBackButton(true)
                // Both listeners are registered with this fragment as the first argument, and each
                // forwards to the private handler below, which logs an event first.
                setOnBackClickListener(this@SolteNoTransferTypeFragment) { onBackClick() }
                setOnCloseClickListener(this@SolteNoTransferTypeFragment) { onCloseClick() }
                title = resourceManager.getString(StringIds.splitPaymentTitle)
            }

            progressBarManager
                .getProgressBar()
                ?.visible()
        }
    }

    /**
     * Logs the event, then asks the shared operative controller to step back; this fragment does
     * no navigation of its own.
     */
    private fun onBackClick() {
        analyticsTracker.trackEvent("[SPLIT_PAYMENT] Back button")
        operativeController.back()
    }

    private fun onCloseClick() {
        analyticsTracker.trackEvent("[SPLIT_PAYMENT] Close button")

        // closeOperative is handed over as a callback, so the operative closes only if
        // showCloseOperativeDialog invokes it, not directly when close is tapped.
        showCloseOperativeDialog(this@SolteNoTransferTypeFragment, resourceManager, {
            navigator.closeOperative()
        })
    }

    private fun onConfirmClick() {
        analyticsTracker.trackEvent("[SPLIT_PAYMENT] Confirm button")
        // Reads the current state value directly, not the composed state. With no selection
        // firstOrNull passes null; if several items were marked selected, the first one in list
        // order is used. The shared view model is updated before next() so the next step can read
        // the choice.
        sharedViewModel.setSelectedTransferType(transferTypeViewModel.viewState.value.transferTypes.firstOrNull { it.isSelected })
        operativeController.next()
    }

    private fun dismissDialog(dialogFragment: GenericDialogFragment) {
        // The positive button's only action, and the only way the non-cancelable error dialog can
        // be closed.
        dismissSafely(dialogFragment)
    }
}
