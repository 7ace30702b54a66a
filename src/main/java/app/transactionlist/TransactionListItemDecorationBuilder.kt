/*
 * Copies each decoration property from a source, or from DefaultTransactionListItemDecoration when
 * there is none, into mutable fields that the setters overwrite; build packs the current values
 * into a new TransactionListItemDecorationData. The setters return Unit, so they cannot be chained
 * and must be called as separate statements. Values are read once here, so later changes to a
 * source are not seen.
 */
package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle

/**
 * Provides methods for building a [TransactionListItemDecoration] object, see
 * TransactionListItemDecoration documentation for property descriptions.
 **/
class TransactionListItemDecorationBuilder(source: TransactionListItemDecoration? = null) {
    private var amountColor = source?.amountColor
        ?: DefaultTransactionListItemDecoration.amountColor
    private var amountSelectionData = source?.amountSelectionData
        ?: DefaultTransactionListItemDecoration.amountSelectionData
    /**
     * Discrete mode has no setter, so it keeps the source's value, or false when there is no
     * source.
     */
    private var discreteMode = source?.isDiscreteMode
        ?: DefaultTransactionListItemDecoration.isDiscreteMode
    private var dividerBottomStyle = source?.dividerBottomStyle
        ?: DefaultTransactionListItemDecoration.dividerBottomStyle
    private var dividerMode = source?.dividerMode
        ?: DefaultTransactionListItemDecoration.dividerMode
    /**
     * The interface getters build a new IconDecoration and a new tag style on each access; reading
     * them here fixes one instance per builder, and every build shares it.
     */
    private var iconDecoration = source?.iconDecoration
        ?: DefaultTransactionListItemDecoration.iconDecoration
    private var tagDecoration = source?.tagDecoration
        ?: DefaultTransactionListItemDecoration.tagDecoration


    /**
     * Arguments follow the constructor order of TransactionListItemDecorationData; all seven have
     * distinct types, so putting them in the wrong order fails to compile.
     */
    fun build(): TransactionListItemDecoration =
        TransactionListItemDecorationData(
            amountColor,
            amountSelectionData,
            discreteMode,
            dividerBottomStyle,
            dividerMode,
            iconDecoration,
            tagDecoration,
        )

    fun setAmountColor(amountColor: (ButtonColorScheme) -> Color) {
        this.amountColor = amountColor
    }

    fun setAmountSelectionData(amountSelectionData: FiguresDecoration.SelectionData?) {
        this.amountSelectionData = amountSelectionData
    }

    fun setDividerBottomStyle(dividerBottomStyle: FlameTransactionDividerBottomStyle) {
        this.dividerBottomStyle = dividerBottomStyle
    }

    fun setDividerMode(dividerMode: FlameTransactionDividerMode) {
        this.dividerMode = dividerMode
    }

    fun setIconDecoration(iconDecoration: IconDecoration) {
        this.iconDecoration = iconDecoration
    }

    fun setTagDecoration(tagDecoration: FlameTagStyle) {
        this.tagDecoration = tagDecoration
    }
}
