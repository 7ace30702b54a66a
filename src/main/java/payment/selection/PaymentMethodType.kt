/*
 * Describes each payment-method screen variant as a fixed bundle of string resources, view tags
 * and a layout flag. The three Info objects carry only title and tooltip text. Deferred and
 * FixedFeePayment also supply the selectable-item resource, list tag and label tag used when
 * choosing a balance. Idle keeps every default, so its resources are 0 and its tags null.
 */
package payment.selection

import androidx.annotation.StringRes
import app.resources5.ResourceIds2

/**
 * Unset resources default to 0, which Android treats as no resource, and unset tags default to
 * null.
 */
sealed class PaymentMethodType(
    @field:StringRes
    val titleResource: Int = 0,
    @field:StringRes
    val descriptionResource: Int = 0,
    val titleTag: String? = null,
    val descriptionTag: String? = null,
    val itemsTag: String? = null,
    val labelsTag: String? = null,
    @field:StringRes
    val selectableItemResource: Int = 0,
    private val usesSmallBody: Boolean = true,
    @field:StringRes
    val selectableItemContentDescription: Int = 0,
    var isFromTooltip: Boolean = false
) {

    /**
     * Exposes the private usesSmallBody flag; every named case passes false, so only Idle reports
     * true.
     */
    val isUsesSmallBody: Boolean
        get() = usesSmallBody

    data object MonthlyInfo : PaymentMethodType(
        titleResource = ResourceIds2.monthlyTitle,
        descriptionResource = ResourceIds2.monthlyTooltipDescription,
        titleTag = "changeWayToPay_label_monthly",
        descriptionTag = "tooltip_label_monthly",
        usesSmallBody = false,
    )

    /**
     * Shares its title and title tag with Deferred but points its description at the tooltip text
     * rather than at the balance selector.
     */
    data object DeferredInfo : PaymentMethodType(
        titleResource = ResourceIds2.postponeTitle,
        descriptionResource = ResourceIds2.postponeTooltipDescription,
        titleTag = "changeWayToPay_label_postpone",
        descriptionTag = "tooltip_label_postpone",
        usesSmallBody = false
    )

    data object FixedFeeInfo : PaymentMethodType(
        titleResource = ResourceIds2.fixedFeeTitle,
        descriptionResource = ResourceIds2.fixedFeeTooltipDescription,
        titleTag = "changeWayToPay_label_fixedFee",
        descriptionTag = "tooltip_label_fixedFee",
        usesSmallBody = false
    )

    data object Deferred : PaymentMethodType(
        titleResource = ResourceIds2.postponeTitle,
        descriptionResource = ResourceIds2.postponeSelectBalanceDescription,
        titleTag = "changeWayToPay_label_postpone",
        descriptionTag = "postpone_label_selectBalance",
        itemsTag = "oneSmallSelectorListView_postpone",
        labelsTag = "changeWayToPay_label_postponeNumValue",
        selectableItemResource = ResourceIds2.postponeSelectableItem,
        usesSmallBody = false,
        selectableItemContentDescription = ResourceIds2.postponeSelectableItemContentDescription
    )

    data object FixedFeePayment : PaymentMethodType(
        titleResource = ResourceIds2.fixedFeeTitle,
        descriptionResource = ResourceIds2.fixedFeeSelectBalanceDescription,
        titleTag = "changeWayToPay_label_fixedFee",
        descriptionTag = "fixedFee_label_selectBalance",
        itemsTag = "oneSmallSelectorListView_fixedFee",
        labelsTag = "changeWayToPay_label_fixedFeeNumValue",
        selectableItemResource = ResourceIds2.fixedFeeSelectableItem,
        usesSmallBody = false,
        selectableItemContentDescription = ResourceIds2.fixedFeeSelectableItem,
    )

    data object Idle : PaymentMethodType()
}
