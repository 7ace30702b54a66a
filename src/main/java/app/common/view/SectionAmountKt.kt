package app.common.view

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale

/**
 * A basket section's total as its header shows it: the amount text with the given decimal scale and
 * the app's currency format.
 */
fun AmountModel.formatSectionAmount(scale: TypeScale = TypeScale.NO_SCALED): CharSequence =
    formatAmountText(typeScale = scale)
