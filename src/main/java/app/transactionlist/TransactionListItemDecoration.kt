package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import com.calnono.flame.components.view.v2.text.tag.TagType2
import tag.TagDecorationBuilder

/**
 * Defines the presentation aspects used by the Transaction List Item view.
 */
interface TransactionListItemDecoration {

    /**
     * If the transaction item data should be obscured by a discrete mode cover.
     */
    val isDiscreteMode: Boolean

    /**
     * The tag decoration associated with the transaction item; a new one is
     * built on every access by default.
     */
    val tagDecoration: FlameTagStyle
        get() = TagDecorationBuilder()
            .run {
                // Every read of tagDecoration runs this builder again, so two reads give distinct
                // FlameTagStyle objects. TransactionListItemDecorationBuilder reads it once and
                // keeps that instance.
                setType(TagType2.Neutral)
                // Neutral is the only setting applied here; everything else comes from
                // TagDecorationBuilder's own defaults.
                build()
            }

    /**
     * A function to obtain the font color for the amount.
     */
    val amountColor: (ButtonColorScheme)-> Color
        get() = { it.amountTextColor }

    /**
     * Defines if, and how, the divider will be visible; defaults to
     * [FlameTransactionDividerMode.HIDDEN].
     */
    val dividerMode: FlameTransactionDividerMode
        get() = FlameTransactionDividerMode.HIDDEN

    /**
     * Defines the style of the bottom divider; defaults to
     * [FlameTransactionDividerBottomStyle.DASHED].
     */
    val dividerBottomStyle: FlameTransactionDividerBottomStyle
        get() = FlameTransactionDividerBottomStyle.DASHED

    /**
     * The selection animation data associated with the amount figures.
     */
    val amountSelectionData: FiguresDecoration.SelectionData?

    /**
     * The icon decoration used; a new default one is built on every access by default.
     */
    val iconDecoration: IconDecoration
        get() = IconDecorationBuilder().build()
}
