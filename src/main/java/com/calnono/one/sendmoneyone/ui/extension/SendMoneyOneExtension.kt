/*
 * Extension helpers for the send-money screens: formatting and masking amounts and account
 * numbers, mapping exchange-rate and navigation models into view and domain types, setting up the
 * top bar, and scrolling a NestedScrollView to its focused field. The scroll helpers work
 * together: smoothScrollToTop scrolls at once when the keyboard inset is visible, and otherwise
 * registers a SmoothScrollLayoutListener that runs the same scrollToFocusedView after the next
 * layout pass. maskValue returns an asterisk followed by the last four characters. When those four
 * are digits, that is the shape toAccountContentDescription recognizes and turns into a spoken
 * description. The remaining functions are stateless one-to-one mappings.
 */
package com.calnono.one.sendmoneyone.ui.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.NavigationOptionsProvider
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.shortcut.toShortcutItem as toShortcutButtonModel
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountUI as ExchangeRateAmountUi
import com.calnono.one.components.view.exchangerate.ExchangeRateValues
import com.calnono.one.components.view.exchangerate.CurrencyRate
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView.ExchangeRateAmountSideType
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView.ExchangeRateType
import com.calnono.one.components.view.textview.OneLabelView
import com.calnono.one.components.view.textview.OneLabelViewState
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import java.math.BigDecimal
import shortcutgroup.ShortcutItem
import transfer.model2.ExchangeRateInfoModel
import transfer.model2.ExchangeRateModel
import transfer.model2.RateModel
import currency.format.CurrencyFormatConfig

/**
 * Formats first, then returns null instead of the text unless isPositive holds, so callers get
 * null for amounts that fail that check.
 */
fun AmountModel.formatPositiveAmount() = this
    .formatAmountText(
        TypeFormat.DEFAULT,
        CurrencyFormat.NO_CURRENCY
    )
    .takeIf { this.isPositive }

fun OneTopBarManager.setupTopBar(
    fragment: Fragment,
    accessibilityCloseBtn: CharSequence? = null,
    accessibilityTitle: CharSequence? = null,
    title: CharSequence,
    actionClose: (() -> Unit)? = null,
    actionHelp: (() -> Unit)? = null
) {
    // Nothing happens when toolbar is null; optional arguments left null skip their setters, so
    // this call leaves those labels and listeners untouched.
    this.toolbar?.apply {
        setTitle(title)
        accessibilityTitle?.let { setAccessibilityTitle(it) }
        accessibilityCloseBtn?.let { setAccessibilityCloseBtn(it) }
        actionClose?.also {
            // The close handler is registered on the fragment, while the help handler below is set
            // on the toolbar itself.
            fragment.setOnCloseClickListener { it.invoke() }
        }
        actionHelp?.also {
            setOnHelpClickListener { _ -> it.invoke() }
        }
        // Called last, after the title and accessibility labels have been applied.
        focusPrimaryTitleForAccessibility()
    }
}

/**
 * For lengthString "12" and maxLength 50 the label shows "12/50".
 */
fun OneLabelView.setCounterText(lengthString: String, maxLength: Int) {
    this.state = OneLabelViewState.COUNTER
    this.actionText = "$lengthString/$maxLength"
}

/**
 * "abc" becomes "****", a four-character "1234" becomes "*1234", and "12345678" becomes "*5678".
 */
fun String.maskValue(): String {
    return if (this.length < 4) {
        "****"
    } else {
        "*" + this.takeLast(4)
    }
}

/**
 * Returns without scrolling when nothing inside has focus. The target y is the sum of the focused
 * view's top and its ancestors' tops, for example a top of 20 inside a parent at top 100 whose
 * parent is this scroll view gives smoothScrollTo(0, 120).
 */
fun NestedScrollView.scrollToFocusedView() {
    this.findFocus()?.let { focusedView ->
        var parent = focusedView.parent
        var y = focusedView.top
        // Adds the offsets of up to nine ancestors until the scroll view itself is reached
        repeat(9) {
            val parentView = parent as View
            // Once the scroll view is reached, parent stops advancing, so the remaining iterations
            // add nothing.
            if (parentView != this) {
                y += parentView.top
                parent = parentView.parent
            }
        }
        this.smoothScrollTo(0, y)
    }
}

fun Fragment.smoothScrollToTop(scrollView: NestedScrollView) {
    // False when the fragment has no view or no root insets, which sends control to the deferred
    // branch.
    val isKeyboardOpen = view?.let { ViewCompat.getRootWindowInsets(it) }
        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    if (isKeyboardOpen) {
        scrollView.scrollToFocusedView()
    } else {
        // Defers the scroll to the next global layout of scrollView; the listener unregisters
        // itself after its first call, and the block runs once the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            val observer: ViewTreeObserver = scrollView.viewTreeObserver

            observer.addOnGlobalLayoutListener(
                SmoothScrollLayoutListener(
                    observer = observer,
                    view = scrollView
                )
            )
        }
    }
}

@Composable
fun CharSequence.toAccountContentDescription(): String = if (this.toString().matches(".*\\*\\d{4}$".toRegex())) {
    // Only the piece after the first asterisk is used, so "Savings *1234" becomes "Savings "
    // followed by the resource string filled with "1234".
    val splits = this.split("*")
    splits[0] + StringLoader.getString(
        resId = ResourceIds2.accountLastDigitsDescription,
        arrayOf(StringReplacement.value().setValue(splits[1]))
    )
} else this.toString()

fun String.toBigDecimalAmount(): BigDecimal {
    // Grouping separators are removed before the decimal separator becomes '.'. With grouping '.'
    // and decimal ',', "1.234,56" turns into "1234,56" and then "1234.56". In the reverse order,
    // the new '.' would be stripped as well. Empty or unparseable text gives BigDecimal.ZERO.
    return this.replace(CurrencyFormatConfig.numberSeparator.toString(), "")
        .replace(CurrencyFormatConfig.decimalSeparator.toString(), ".")
        .toBigDecimalOrNull() ?: BigDecimal.ZERO
}

fun ExchangeRateType.toExchangeRateTypeModel() : ExchangeRateTypeModel {
   // Any constant other than these three maps to NO_EXCHANGE.
   return when (this) {
        ExchangeRateType.SELL -> ExchangeRateTypeModel.SELL
        ExchangeRateType.BUY -> ExchangeRateTypeModel.BUY
       ExchangeRateType.DOUBLE_EXCHANGE -> ExchangeRateTypeModel.DOUBLE_EXCHANGE
        else -> ExchangeRateTypeModel.NO_EXCHANGE
    }
}

fun ExchangeRateAmountSideType.toTransactionSideTypeModel() : TransactionSideTypeModel {
    // There is no else branch, so a new ExchangeRateAmountSideType constant stops this from
    // compiling until it is mapped.
    return when (this) {
        ExchangeRateAmountSideType.ORIGIN -> TransactionSideTypeModel.SOURCE
        ExchangeRateAmountSideType.RECIPIENT -> TransactionSideTypeModel.DESTINATION
    }
}

/**
 * The currency is resolved from currencyCode through CurrencyModel.fromCode, while value and
 * currencyUnit are copied unchanged.
 */
fun ExchangeRateAmountUi.toAmountData() = ExchangeRateInfoModel(
    amount = AmountModel(
        value = value,
        currency = CurrencyModel.fromCode(
            code = currencyCode
        )
    ),
    currencyUnit = currencyUnit
)

@NonRestartableComposable
@Composable
fun List<NavigationOption>.toFlameShortcutButtonList(
    navigationOptions: SendMoneyNavigationOptions,
    onOptionSelected: (NavigationOption) -> Unit
): List<ShortcutItem> =
    this.map {
        // Styling produces a separate list, but the click handler below looks up the original
        // option by index, so onOptionSelected receives the unstyled NavigationOption.
        navigationOptions.applyStyle(it)
    }.mapIndexed { index, commonOption ->

        val context = LocalContext.current

        // Keyed on the callback, the source list and the index, so a handler is kept across
        // recompositions and rebuilt only when one of those changes.
        val onClick = remember(onOptionSelected, this, index) {
            { onOptionSelected(this[index]) }
        }

        commonOption.toShortcutButtonModel(
            context = context,
            onClick = onClick
        )
    }

@NonRestartableComposable
@Composable
fun List<NavigationOption>.toFlameShortcutButtonList(
    navigationOptions: NavigationOptionsProvider,
    onOptionSelected: (NavigationOption) -> Unit
): List<ShortcutItem> =
    this.map {
        // Same flow as the overload above, with styling taken from a NavigationOptionsProvider.
        navigationOptions.applyStyle(it)
    }.mapIndexed { index, commonOption ->
        val context = LocalContext.current
        // Passes the original this[index], not the styled option, to onOptionSelected.
        val onClick = remember(onOptionSelected, this, index) {
            { onOptionSelected(this[index]) }
        }
        commonOption.toShortcutButtonModel(
            context = context,
            onClick = onClick
        )
    }


/**
 * Converts a list of [TransferOneSendType] enums into a list of [SegmentedControlItem] objects
 * that are suitable for display in a segmented control (tab row).
 *
 * Each item includes a localized string, a tag, and an accessibility
 * content description that carries the tab's position and the number of tabs.
 *
 * @param stringLoader Provides localized strings from string resources.
 * @return A list of [SegmentedControlItem] each representing a segmented control tab.
 */
fun List<TransferOneSendType>.toTabItems(
    stringLoader: LocalizedStrings,
):
        List<SegmentedControlItem> =
    this.mapIndexed { index, type ->
        SegmentedControlItem(
            title = stringLoader.getString(type.label),
            testTag = type.tag,
            contentDescription = stringLoader.formatString(
                type.contentDesc,
                com.calnono.one.strings.StringReplacement.forNumber()
                    .withNumber(index + 1),
                com.calnono.one.strings.StringReplacement.forNumber().withNumber(this.size)
            ).toString()
        )
    }

/**
 * Converts a [RateModel] to [ExchangeRateValues].
 */
fun RateModel.toExchangeRateAmountViewState(): ExchangeRateValues {
    // Buy and sell rates are copied unchanged.
    return ExchangeRateValues(
        buyRate = buyRate,
        sellRate = sellRate
    )
}

/**
 * Converts an [ExchangeRateModel] to a [CurrencyRate].
 */
fun ExchangeRateModel.toExchangeRateViewState(): CurrencyRate {
    // moneyRate and foreignCurrencyRate are each converted through toExchangeRateAmountViewState;
    // currency, decPlaces and currencyUnit pass through unchanged.
    return CurrencyRate(
        currency = this.currency,
        moneyRate = this.moneyRate.toExchangeRateAmountViewState(),
        decPlaces = this.decPlaces,
        currencyUnit = this.currencyUnit,
        foreignCurrencyRate = this.foreignCurrencyRate.toExchangeRateAmountViewState()
    )
}
