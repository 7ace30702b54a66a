/*
 * Immutable decoration value returned by TransactionListItemDecorationBuilder.build; it replaces
 * every interface default with a stored value. Equality and hashing cover all seven properties,
 * and a nested iconDecoration is compared through IconDecorationData when it is one.
 */
package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import java.util.Objects

/**
 * A concrete implementation of [TransactionListItemDecoration].
 */
internal class TransactionListItemDecorationData(
    override val amountColor: (ButtonColorScheme) -> Color,
    override val amountSelectionData: FiguresDecoration.SelectionData?,
    discreteMode: Boolean,
    override val dividerBottomStyle: FlameTransactionDividerBottomStyle,
    override val dividerMode: FlameTransactionDividerMode,
    override val iconDecoration: IconDecoration,
    override val tagDecoration: FlameTagStyle,
) : TransactionListItemDecoration {
    /**
     * discreteMode is a plain constructor parameter, stored here under the interface name
     * isDiscreteMode.
     */
    override val isDiscreteMode: Boolean = discreteMode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so DefaultTransactionListItemDecoration never equals a
        // built instance, even with the same values.
        if (TransactionListItemDecorationData::class.java != other?.javaClass) return false
        other as TransactionListItemDecorationData
        // amountColor is compared by reference, so two builders given separately created color
        // lambdas produce unequal decorations.
        return amountColor == other.amountColor &&
            amountSelectionData == other.amountSelectionData &&
            isDiscreteMode == other.isDiscreteMode &&
            dividerBottomStyle == other.dividerBottomStyle &&
            dividerMode == other.dividerMode &&
            iconDecoration == other.iconDecoration &&
            tagDecoration == other.tagDecoration
    }

    /**
     * Hashes the same seven values that equals compares, so equal decorations get the same hash.
     */
    override fun hashCode(): Int = Objects.hash(
        amountColor,
        amountSelectionData,
        isDiscreteMode,
        dividerBottomStyle,
        dividerMode,
        iconDecoration,
        tagDecoration,
    )

    /**
     * Labels the flag discreteMode and names the interface rather than this class.
     */
    override fun toString(): String =
        "TransactionListItemDecoration(amountColor=$amountColor, " +
            "amountSelectionData=$amountSelectionData, discreteMode=$isDiscreteMode, " +
            "dividerBottomStyle=$dividerBottomStyle, dividerMode=$dividerMode, " +
            "iconDecoration=$iconDecoration, tagDecoration=$tagDecoration)"
}
