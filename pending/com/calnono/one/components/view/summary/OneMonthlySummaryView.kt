/*
 * Hosts a Compose monthly summary inside a classic View, so layouts and code can configure it
 * through properties or XML attributes. Each displayed value lives in its own Compose state
 * holder. The public properties only read and write those holders, and renderChildContent reads
 * them when calling oneMonthlySummaryComponent. Because those reads happen inside a composable,
 * assigning a property after the view is shown schedules a recomposition with the new value, with
 * no manual refresh. XML attributes are copied into the same properties once, during construction.
 */
package com.calnono.one.components.view.summary

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import app.avatar.ProfileAvatarSize
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import app.summary.IconSummaryData
import summary.oneMonthlySummaryComponent

class OneMonthlySummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrIds.barChartStyle
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * The state holders are declared above the init block because Kotlin runs initializers in
     * source order. They must already exist when applyAttributes writes to them through the
     * property setters.
     */
    private val title = mutableStateOf<CharSequence>("")
    private val month = mutableStateOf<CharSequence?>(null)
    private val amountBold = mutableStateOf(false)
    private val periodLabel = mutableStateOf<CharSequence?>(null)
    private val amount = mutableStateOf<CharSequence>("")
    private val spentDifference = mutableStateOf<CharSequence?>(null)
    private val linkLabel = mutableStateOf<CharSequence?>(null)
    private val iconList = mutableStateOf<List<IconSummaryData>>(emptyList())
    private val merchantsRemaining = mutableStateOf(0)
    private val fontScaling = mutableStateOf(false)
    /**
     * These defaults are what the component receives when neither XML nor code sets a value, for
     * example zero remaining merchants and the small avatar size.
     */
    private val iconSize = mutableStateOf<ProfileAvatarSize>(ProfileAvatarSize.SmallSize)
    private val cardSpentDifference = mutableStateOf<AnnotatedString?>(null)
    /**
     * Holds the click callback itself; a null value is forwarded unchanged to the component.
     */
    private val onClick = mutableStateOf<(() -> Unit)?>(null)
    private val suffixIdTag = mutableStateOf<CharSequence?>(null)

    init {
        attrs?.let {
            // Passing 0 for both default-style arguments means no default style is applied when
            // these attributes are resolved.
            val typedArray = context
                .obtainStyledAttributes(it, BarChartStyleable.OneMonthlySummaryView, 0, 0)
            applyAttributes(typedArray)
            // The TypedArray is recycled right after reading, so applyAttributes must not keep a
            // reference to it.
            typedArray.recycle()
        }
    }

    /**
     * Copies each attribute through the public setters, so XML values land in the same state
     * holders that code uses. Booleans fall back to false when the attribute is absent. Title,
     * amount and suffix tag are converted with toString before assignment.
     */
    private fun applyAttributes(attributes: TypedArray) {
        attributes.apply {
            oneMonthlySummaryTitle = getString(BarChartStyleable.OneMonthlySummaryView_title).toString()
            oneMonthlySummaryMonth = getString(BarChartStyleable.OneMonthlySummaryView_month)
            oneMonthlySummaryPeriodLabel = getString(BarChartStyleable.OneMonthlySummaryView_periodLabel)
            oneMonthlySummaryAmount = getString(BarChartStyleable.OneMonthlySummaryView_amount).toString()
            oneMonthlySummaryAmountBold = getBoolean(BarChartStyleable.OneMonthlySummaryView_amountBold, false)
            oneMonthlySummarySpentDifference = getString(BarChartStyleable.OneMonthlySummaryView_spentDifference)
            oneMonthlySummaryLinkLabel = getString(BarChartStyleable.OneMonthlySummaryView_linkLabel)
            oneMonthlySummaryFontScaling = getBoolean(BarChartStyleable.OneMonthlySummaryView_fontScaling, false)
            oneMonthlySummarySuffixIdTag = getString(BarChartStyleable.OneMonthlySummaryView_suffixIdTag).toString()
        }
    }

    /**
     * Each property below is a thin view over one state holder: reads return the current value and
     * writes replace it, with no validation or conversion.
     */
    var oneMonthlySummaryTitle: CharSequence
        get() = title.value
        set(value) {
            title.value = value
        }
    var oneMonthlySummaryMonth: CharSequence?
        get() = month.value
        set(value) {
            month.value = value
        }
    var oneMonthlySummaryAmountBold: Boolean
        get() = amountBold.value
        set(value) {
            amountBold.value = value
        }
    var oneMonthlySummaryPeriodLabel: CharSequence?
        get() = periodLabel.value
        set(value) {
            periodLabel.value = value
        }
    var oneMonthlySummaryAmount: CharSequence
        get() = amount.value
        set(value) {
            amount.value = value
        }
    var oneMonthlySummarySpentDifference: CharSequence?
        get() = spentDifference.value
        set(value) {
            spentDifference.value = value
        }
    /**
     * Typed as AnnotatedString so styled spans reach the component; this is the value passed as
     * spentDifference when rendering.
     */
    var oneCardSummarySpentDifference: AnnotatedString?
        get(): AnnotatedString? = cardSpentDifference.value
        set(value: AnnotatedString?) {
            cardSpentDifference.value = value
        }
    var oneMonthlySummaryLinkLabel: CharSequence?
        get(): CharSequence? = linkLabel.value
        set(value: CharSequence?) {
            linkLabel.value = value
        }
    var oneMonthlySummaryIconList: List<IconSummaryData>
        get(): List<IconSummaryData> = iconList.value
        set(value: List<IconSummaryData>) {
            iconList.value = value
        }
    var oneMonthlySummaryMerchantsRemaining: Int
        get(): Int = merchantsRemaining.value
        set(value: Int) {
            merchantsRemaining.value = value
        }
    var oneMonthlySummaryFontScaling: Boolean
        get(): Boolean = fontScaling.value
        set(value) {
            fontScaling.value = value
        }
    var oneMonthlySummaryIconSize: ProfileAvatarSize
        get(): ProfileAvatarSize = iconSize.value
        set(value: ProfileAvatarSize) {
            iconSize.value = value
        }
    var oneMonthlySummaryOnCLick: (() -> Unit)?
        get(): (() -> Unit)? = onClick.value
        set(value: (() -> Unit)?) {
            onClick.value = value
        }
    var oneMonthlySummarySuffixIdTag: CharSequence?
        get(): CharSequence? = suffixIdTag.value
        set(value: CharSequence?) {
            suffixIdTag.value = value
        }

    /**
     * Called by ComposeWrapperView to supply the composable body. It maps the view's properties
     * one to one onto the component's parameters, and onClick receives the stored lambda or null.
     */
    @Composable
    override fun renderChildContent() {
        oneMonthlySummaryComponent(
            title = oneMonthlySummaryTitle,
            month = oneMonthlySummaryMonth,
            amount = oneMonthlySummaryAmount,
            amountBold = oneMonthlySummaryAmountBold,
            periodLabel = oneMonthlySummaryPeriodLabel,
            iconList = oneMonthlySummaryIconList,
            merchantsRemaining = oneMonthlySummaryMerchantsRemaining,
            avatarSize = oneMonthlySummaryIconSize,
            linkLabel = oneMonthlySummaryLinkLabel,
            spentDifference = oneCardSummarySpentDifference,
            isFontScalingEnabled = oneMonthlySummaryFontScaling,
            suffixIdTag = oneMonthlySummarySuffixIdTag,
            onClick = oneMonthlySummaryOnCLick
        )
    }

}
