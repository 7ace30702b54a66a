/*
 * A two-field currency converter that keeps an origin amount and a recipient amount in step
 * through a conversion rate derived from buy and sell rate pairs. Setting configurationUI drives
 * it in a fixed order: currencies and rate type, then rate pairs and their label texts, group
 * visibility, the conversion rate, and last the input fields, before the pairs are reported
 * through onExchangeRatesInfo. Typing in a focused field writes the converted value into the other
 * field, multiplying by the rate for origin edits and by its inverse for recipient edits in
 * exchange modes. Listeners are bound on window attach, and stringLoader is injected in init
 * before any rate text is formatted.
 */
package com.calnono.one.components.view.exchangerate

import app.common.view.formatAmountText
import app.common.view.typeFormatForCode
import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import component.ComponentProvider
import com.calnono.one.components.databinding.OneExchangeRateAmountViewBinding
import com.calnono.one.components.view.input.numeric.OneInputAmountView
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import currency.format.CurrencyFormatConfig
import ui.resources2.AttrIds
import uiresources.StyleableIds
import ui.injection.ComponentInjector as ExchangeRateAmountViewComponent

class OneExchangeRateAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneExchangeRateAmountViewStyle,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onOriginFocusChanged: ((Boolean) -> Unit)? = null
    var onOriginTextChanged: ((String) -> Unit)? = null
    var onRecipientFocusChanged: ((Boolean) -> Unit)? = null
    var onRecipientTextChanged: ((String) -> Unit)? = null
    var onCurrencyOriginClick: (() -> Unit)? = null
    var onCurrencyRecipientClick: (() -> Unit)? = null
    /**
     * Reports which side the user edited last. A recipient edit reports ORIGIN when there is no
     * exchange.
     */
    var onLastAmountChanged: ((ExchangeRateAmountSideType) -> Unit)? = null

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    private lateinit var binding: OneExchangeRateAmountViewBinding
    /**
     * Multiplier from the origin amount to the recipient amount. It stays 1.00 until a
     * configuration sets it.
     */
    private var conversionRate: Double = 1.00

    /**
     * The SELL default matters only before the first configuration, because setCurrenciesInfo
     * overwrites it.
     */
    private var exchangeRateType: ExchangeRateType = ExchangeRateType.SELL
    private var originCurrency: String = ""
    private var recipientCurrency: String = ""
    private var rateCurrency: String = ""
    /**
     * Taken from the shared format config and used both to parse typed text and to render results.
     */
    private var groupingSeparator: String = CurrencyFormatConfig.numberSeparator.separator.toString()
    private var decimalSeparator: String = CurrencyFormatConfig.decimalSeparator.separator.toString()

    /**
     * Selector de moneda origen
     */
    var showOriginSelector: Boolean = false
        set(isVisible) {
            // This runs from applyTypedAttributes during init, which works only because binding is
            // inflated first. The flag also decides whether the origin field shows its own
            // currency symbol.
            binding.detailsGroup.visibility = if (isVisible) VISIBLE else GONE
            field = isVisible
        }

    /**
     * Selector de moneda destino
     */
    var showRecipientSelector: Boolean = false
        set(isVisible) {
            // When true, the recipient field drops its inline currency symbol, because the
            // selector shows the currency instead.
            binding.summaryGroup.visibility = if (isVisible) VISIBLE else GONE
            field = isVisible
        }

    /**
     * Trigger para actualizar el estado de la vista
     */
    var configurationUI: OneExchangeRateConfiguration? = null
        set(configuration) {
            // A null configuration only clears the stored field, and the views keep their last
            // state.
            configuration?.let {
                // The order matters: currencies and type are set before the pairs are looked up,
                // and the pairs are set before updateConversionRate divides them.
                setCurrenciesInfo(it)
                setBuySellRates(it)
                updateVisibility()
                updateConversionRate()


                // Runs after the rates so the decimal places follow the new recipient currency and
                // rate type.
                setAmountAndCurrenciesViews(it)

                // A pair is null, and is reported as null, when its currency has no entry in
                // exchangeRates.
                it.onExchangeRatesInfo?.invoke(
                    OneExchangeRateInfo(
                        originRatePair?.toAmountUi(),
                        destinyRatePair?.toAmountUi(),
                        exchangeRateType,
                        resolveDecimalPlaces(it.exchangeRates)
                    )
                )
            }
            // Stored last, so code inside the block above still sees the previous configuration.
            field = configuration
        }



    init {
        // Inflated with this view as parent before anything touches binding.
        binding = OneExchangeRateAmountViewBinding.inflate(LayoutInflater.from(context), this)

        // Layout preview skips injection, so stringLoader stays uninitialized there.
        if (!isInEditMode) {
            // Looks up the injection component exposed by the application
            val component = sequenceOf(context.applicationContext)
                .firstNotNullOfOrNull {
                    (it as? ComponentProvider)?.provideComponent() as? ExchangeRateAmountViewComponent
                }
                ?: run {
                    val simpleName = ExchangeRateAmountViewComponent::class.java.simpleName
                    // Fails when the view is created if the application does not expose the
                    // component.
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                    )
                }
            component.inject(this)
        }

        // Without attrs, both selectors keep false and their groups keep the visibility they were
        // inflated with.
        attrs?.let { attrSet ->
            context.theme.obtainStyledAttributes(
                attrSet,
                StyleableIds.OneExchangeRateAmountView,
                defStyleAttr,
                defStyleRes
            ).apply {
                applyTypedAttributes(this)
            }.recycle()
        }
    }

    private fun applyTypedAttributes(attributes: TypedArray) {
        // Passes the current value as the default, so an attribute that is not set keeps false.
        showOriginSelector = attributes.getBoolean(
            StyleableIds.OneExchangeRateAmountView_showOriginSelector,
            showOriginSelector
        )
        showRecipientSelector = attributes.getBoolean(
            StyleableIds.OneExchangeRateAmountView_showRecipientSelector,
            showRecipientSelector
        )
    }

    private fun setAmountAndCurrenciesViews(configuration: OneExchangeRateConfiguration) {
        //Set Amounts Formatting
        val decimals = resolveDecimalPlaces(configuration.exchangeRates)
        val amountTextTypeFormat = decimals.typeFormatForCode()
        // Only the recipient amount is reformatted. The origin amount is shown exactly as passed
        // in.
        val recipientAmountText =
            configuration.recipientAmount?.formatAmountText(amountTextTypeFormat, CurrencyFormat.NO_CURRENCY)

        //Set Currencies Formatting
        binding.run {
            thirdLabel.labelText =
               context.getString( getRecipientAmountLabel())
            secondInputAction.actionText = recipientCurrency
            firstInputAction.actionText = originCurrency
            firstInputAmount.apply {
                symbolText =
                    if (showOriginSelector) "" else originCurrency
                val originAmount = configuration.originAmount
                if (originAmount != null) {
                    text = originAmount
                } else {
                    clear()
                }
            }
            secondInputAmount.apply {
                // With zero decimals the recipient field switches to a plain number keyboard with
                // no decimal point.
                if (decimals == 0) {
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
                decimalsLength = decimals
                symbolText =
                    if (showRecipientSelector) "" else recipientCurrency
                if (recipientAmountText != null) {
                    text = recipientAmountText
                } else {
                    clear()
                }
            }
        }
    }

    private fun getRecipientAmountLabel(): Int =
        when (exchangeRateType) {
            ExchangeRateType.NO_EXCHANGE -> ResourceIds2.noExchangeAmountLabel
            else -> ResourceIds2.exchangeRecipientAmountLabel
        }

    // region Exchange Rate Info
    private fun setCurrenciesInfo(configuration: OneExchangeRateConfiguration) {
        // Uppercased with the root locale, so entries in exchangeRates must use uppercase codes to
        // match.
        recipientCurrency = configuration.recipientCurrency.uppercase(Locale.ROOT)
        originCurrency = configuration.originCurrency.uppercase(Locale.ROOT)
        rateCurrency = configuration.defaultCurrency.uppercase(Locale.ROOT)
        // Runs last because it reads the three currency fields set just above.
        exchangeRateType = resolveExchangeRateType(configuration)
    }

    /**
     * Example: a recipient of JPY whose entry has decPlaces 0 gives 0. A missing entry, or
     * NO_EXCHANGE, gives 2.
     */
    private fun resolveDecimalPlaces(exchangeRates: List<CurrencyRate>): Int {
        return exchangeRates.firstOrNull { it.currency == recipientCurrency }
            ?.takeIf { exchangeRateType != ExchangeRateType.NO_EXCHANGE }?.decPlaces
            ?: 2
    }

    /**
     * Example: origin USD and recipient EUR give SELL if the default is USD, BUY if it is EUR and
     * DOUBLE_EXCHANGE if it is GBP. Equal currencies, or a disabled converter, give NO_EXCHANGE.
     */
    private fun resolveExchangeRateType(configuration: OneExchangeRateConfiguration) =
        when {
            originCurrency != recipientCurrency && configuration.enableCurrencyConverter -> when (rateCurrency) {
                originCurrency -> ExchangeRateType.SELL
                recipientCurrency -> ExchangeRateType.BUY
                else -> ExchangeRateType.DOUBLE_EXCHANGE
            }
            else -> ExchangeRateType.NO_EXCHANGE
        }

    private fun setBuySellRates(it: OneExchangeRateConfiguration) {
        // Origin takes the buy side of its entry and recipient takes the sell side. For duplicate
        // codes, the first match wins.
        originRatePair = it.exchangeRates.firstOrNull { currencyRate ->
            currencyRate.currency == originCurrency
        }?.buyRatePair

        destinyRatePair = it.exchangeRates.firstOrNull { currencyRate ->
            currencyRate.currency == recipientCurrency
        }?.sellRatePair

        // A label is only rewritten when its pair exists, so a missing rate leaves the previous
        // text in place.
        originRatePair?.let(::setBuyAmountText)
        destinyRatePair?.let(::setSellAmountText)
    }

    /**
     * The rate goes through toString so BigDecimal gets the short decimal form, then it is rounded
     * half-up to 4 places. For example, 0.95 becomes 0.9500, followed by rateCurrency.
     */
    private fun setBuyAmountText(it: Pair<Double, Int>) {
        binding.firstValueText.text = stringLoader.formatString(
            ResourceIds2.exchangeRateText,
            StringReplacement.forValue().withNumber(it.second),
            StringReplacement.forName().withText(originCurrency),
            StringReplacement.forValue().withText("${formatAmount(it.first.toString().toBigDecimal(), 4)} $rateCurrency")
        )
    }

    private fun setSellAmountText(it: Pair<Double, Int>) {
        binding.secondValueText.text = stringLoader.formatString(
            ResourceIds2.exchangeRateText,
            StringReplacement.forValue().withNumber(it.second),
            StringReplacement.forName().withText(recipientCurrency),
            StringReplacement.forValue().withText("${formatAmount(it.first.toString().toBigDecimal(), 4)} $rateCurrency")
        )
    }

    /**
     * SELL shows the second and third groups, BUY shows the first and second, DOUBLE_EXCHANGE
     * shows all three and NO_EXCHANGE shows none.
     */
    private fun updateVisibility() {
        binding.run {
            thirdGroup.visibility =
                if (exchangeRateType.sellGroup) VISIBLE else GONE
            exchangeRateType.origin || detailsGroup.isVisible
            secondGroup.visibility =
                if (exchangeRateType.origin) VISIBLE else GONE
            firstGroup.visibility =
                if (exchangeRateType.buyGroup) VISIBLE else GONE
        }
    }
    // endregion

    private fun updateConversionRate() {
        // Example: a buy pair of 18.0 and 1 gives 18, and a sell pair of 40.0 and 2 gives 20. The
        // rate is then 0.9 for DOUBLE_EXCHANGE, 0.05 for SELL and 18 for BUY. A missing pair
        // counts as 1.0.
        val buy = originRatePair?.let { (buyRate, buyQuantity) ->
            buyRate / buyQuantity
        } ?: 1.0
        val sell = destinyRatePair?.let { (sellRate, sellQuantity) ->
            sellRate / sellQuantity
        } ?: 1.0
        conversionRate = when (exchangeRateType) {
            ExchangeRateType.DOUBLE_EXCHANGE -> buy / sell
            ExchangeRateType.SELL -> 1 / sell
            ExchangeRateType.BUY -> buy
            ExchangeRateType.NO_EXCHANGE -> 1.00
        }
    }

    /**
     * Assignment replaces the earlier lambdas, so repeated attaches do not stack handlers.
     */
    private fun bindListeners() {
        binding.run {
            secondInputAction.clickAction = {
                onCurrencyRecipientClick?.invoke()
            }
            firstInputAction.clickAction = {
                onCurrencyOriginClick?.invoke()
            }

            secondInputAmount.apply {
                onFocusChanged = {
                    if (exchangeRateType == ExchangeRateType.NO_EXCHANGE) {
                        onRecipientFocusChanged?.invoke(it)
                    }
                }

                onTextChanged = { amountText ->
                    onRecipientTextChanged?.invoke(amountText)
                    if(hasFocus()) {
                        onLastAmountChanged?.invoke(
                            if(exchangeRateType != ExchangeRateType.NO_EXCHANGE) ExchangeRateAmountSideType.RECIPIENT
                            else ExchangeRateAmountSideType.ORIGIN
                        )
                        // Recipient-to-origin divides by the rate. For example, at a rate of 0.9,
                        // typing 90 gives 100.00 with the default 2 decimals.
                        if (exchangeRateType != ExchangeRateType.NO_EXCHANGE) setAmountText(
                            firstInputAmount,
                            amountText,
                            1 / conversionRate
                        )
                    }
                }
            }

            firstInputAmount.apply {
                onFocusChanged = { onOriginFocusChanged?.invoke(it) }
                onTextChanged = {
                    onOriginTextChanged?.invoke(it)
                    if (hasFocus()) {
                        onLastAmountChanged?.invoke(ExchangeRateAmountSideType.ORIGIN)
                        // Origin-to-recipient multiplies by the rate and rounds to the recipient's
                        // decimal places from the stored configuration, or 2 if there is none.
                        setAmountText(
                            secondInputAmount,
                            it,
                            conversionRate,
                            configurationUI?.run {resolveDecimalPlaces(exchangeRates)} ?: 2
                        )
                    }
                }
            }
        }
    }

    private fun setAmountText(inputView: OneInputAmountView, amountUI: String, rateConversion: Double, decPlaces: Int = 2) {
        // A zero value such as 0,00 clears the target instead of writing zeros. Text that does not
        // parse as a number makes toBigDecimal throw.
        if(BigDecimal.ZERO == amountUI.stripSeparators().toBigDecimal()) {
            inputView.clear()
        } else {
            inputView.text = formatConvertedAmount(amountUI, rateConversion, decPlaces)
        }
    }

    private fun formatConvertedAmount(
        amount: String,
        rateConversion: Double,
        decPlaces: Int
    ) = formatAmount(
        (amount.stripSeparators().toBigDecimal() * rateConversion.toString().toBigDecimal()),
        decPlaces
    )

    /**
     * Scale 0 truncates, so 12.7 gives 12. Positive scales round half-up, so 1.23456 at 4 places
     * gives 1.2346. The dot is then replaced by the configured decimal separator.
     */
    private fun formatAmount(amount: BigDecimal, scale: Int): String =
        amount.setScale(scale, RoundingMode.HALF_UP.takeIf { scale > 0} ?: RoundingMode.DOWN)
            .toString()
            .replace(".", decimalSeparator)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are bound here rather than in init, so they are set once the view is attached.
        bindListeners()
    }

    /**
     * Grouping separators are stripped before the decimal separator is mapped. With grouping '.'
     * and decimal ',', 1.234,5 becomes 1234.5, whereas the other order would also strip the new
     * dot.
     */
    private fun String.stripSeparators(): String {
        return this.replace(groupingSeparator, "")
            .replace(decimalSeparator, ".")
    }

    /**
     * The value is converted through toString, and the code is tagged with rateCurrency, the
     * currency the rates are quoted in.
     */
    private fun Pair<Double, Int>.toAmountUi() = OneExchangeRateAmountUI(
        value = first.toString().toBigDecimal(),
        currencyCode = rateCurrency,
        currencyUnit = second
    )

    /**
     * Set by setBuySellRates and read by updateConversionRate and onExchangeRatesInfo. It is null
     * when the currency has no rate entry.
     */
    private var originRatePair: Pair<Double, Int>? = null
    private var destinyRatePair: Pair<Double, Int>? = null

    /**
     * The flags decide which groups updateVisibility shows. origin defaults to true, and only
     * NO_EXCHANGE turns it off.
     */
    enum class ExchangeRateType(
        val value: Int,
        val buyGroup: Boolean,
        val sellGroup: Boolean,
        val origin: Boolean = true
    ) {
        SELL(0, false, true),
        BUY(1, true, false),
        NO_EXCHANGE(2, false, false, false),
        DOUBLE_EXCHANGE(3, true, true)
    }

    enum class ExchangeRateAmountSideType {
        ORIGIN,
        RECIPIENT
    }
}
