/*
 * Captures every argument of one TransactionListItem composable call so the call can be replayed
 * later as a Kotlin two-argument function. The constructor stores the 25 values unchanged in
 * public final fields. invoke receives a Composer and a boxed int change mask and passes the
 * stored values, then those two, to TransactionListItemKt.TransactionListItem in the same order.
 * Because the fields are final, every replay uses the values captured at construction.
 */
package transactionlist;

import androidx.compose.runtime.Composer;

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData;
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle;
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode;
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration;

import app.transactionlist.IconDecoration;
import app.transactionlist.TransactionListItemAmount;

import app.ui.wrapper.FlameImage;

import theme.FlameTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface, so callers pass untyped Objects and invoke does the
 * casting itself.
 */
public final class TransactionListItemContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final Function0 onClick;

    public final IconDecoration itemStyle;

    public final FlameImage itemData;

    public final FiguresDecoration.SelectionData figuresDecoration;

    public final DescriptionContentData itemState;

    public final ActionLinkData actionLink;

    public final Function0 onLongClick;

    public final long timestamp;

    public final TransactionListItemAmount amountFormat;

    public final ListItemContent itemAction;

    /**
     * A nested renderer that is handed through untouched; this class never calls it.
     */
    public final Function2 contentRenderer;

    public final FlameTransactionDividerMode dividerMode;

    public final String title;

    public final String subtitle;

    public final boolean selected;

    public final boolean expanded;

    public final FlameTheme badge;

    public final String accessibilityLabel;

    public final FlameTransactionDividerBottomStyle bottomStyle;

    /**
     * The four paddings are plain ints forwarded as given, with no unit conversion or range check
     * here.
     */
    public final int paddingStart;

    public final int paddingTop;

    public final int paddingEnd;

    public final int paddingBottom;

    /**
     * Pure field assignment with no null checks or defaults, so null arguments reach the
     * composable as null.
     */
    public TransactionListItemContent(
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Function0 onClick,
            IconDecoration itemStyle,
            FlameImage itemData,
            FiguresDecoration.SelectionData figuresDecoration,
            DescriptionContentData itemState,
            ActionLinkData actionLink,
            Function0 onLongClick,
            long timestamp,
            TransactionListItemAmount amountFormat,
            ListItemContent itemAction,
            Function2 contentRenderer,
            FlameTransactionDividerMode dividerMode,
            String title,
            String subtitle,
            boolean selected,
            boolean expanded,
            FlameTheme badge,
            String accessibilityLabel,
            FlameTransactionDividerBottomStyle bottomStyle,
            int paddingStart,
            int paddingTop,
            int paddingEnd,
            int paddingBottom) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.itemStyle = itemStyle;
        this.itemData = itemData;
        this.figuresDecoration = figuresDecoration;
        this.itemState = itemState;
        this.actionLink = actionLink;
        this.onLongClick = onLongClick;
        this.timestamp = timestamp;
        this.amountFormat = amountFormat;
        this.itemAction = itemAction;
        this.contentRenderer = contentRenderer;
        this.dividerMode = dividerMode;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.expanded = expanded;
        this.badge = badge;
        this.accessibilityLabel = accessibilityLabel;
        this.bottomStyle = bottomStyle;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    /**
     * composer must be a Composer and changed a non-null Integer. Any other type fails the cast
     * with ClassCastException, and a null changed throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns whatever TransactionListItem returns. The argument order must match that
        // function's parameter list exactly. Several neighbouring parameters share a type (four
        // ints, adjacent Strings, several booleans), so a swap would still compile but pass wrong
        // values.
        return TransactionListItemKt.TransactionListItem(
                this.modifier,
                this.enabled,
                this.onClick,
                this.itemStyle,
                this.itemData,
                this.figuresDecoration,
                this.itemState,
                this.actionLink,
                this.onLongClick,
                this.timestamp,
                this.amountFormat,
                this.itemAction,
                this.contentRenderer,
                this.dividerMode,
                this.title,
                this.subtitle,
                this.selected,
                this.expanded,
                this.badge,
                this.accessibilityLabel,
                this.bottomStyle,
                this.paddingStart,
                this.paddingTop,
                this.paddingEnd,
                this.paddingBottom,
                (androidx.compose.runtime.Composer) composer,
                ((Integer) changed).intValue());
    }
}
