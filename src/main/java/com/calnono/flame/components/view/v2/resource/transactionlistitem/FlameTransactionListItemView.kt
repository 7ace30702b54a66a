/*
 * Bridges an XML-declared Android view to the FlameTransactionListItem composable. Each public
 * property is held in Compose state, so assigning it after inflation makes renderContent draw
 * again with the new value. The init block runs once. It reads the FlameListItemView styled
 * attributes and rebuilds the accessibility, data and decoration models, each starting from its
 * default through the builder's copy constructor. It then recycles the attributes.
 */
package com.calnono.flame.components.view.v2.resource.transactionlistitem

import accessibility.getColorOrNull
import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.resources.R
import app.transactionlist.FlameTransactionListItem
import app.transactionlist.IconDecoration
import app.transactionlist.IconDecorationBuilder
import app.transactionlist.InteractionBuilder
import app.transactionlist.TransactionListItemAccessibility
import app.transactionlist.TransactionListItemAccessibilityBuilder
import app.transactionlist.TransactionListItemAmountBuilder
import app.transactionlist.TransactionListItemData
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecoration
import app.transactionlist.TransactionListItemDecorationBuilder
import app.transactionlist.TransactionListItemInteraction
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import figures.parseFigures

import theme.FlameTheme

class FlameTransactionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Defaults come from empty builders. Init overwrites them with attribute values, and callers
     * may replace them later.
     */
    var accessibility: TransactionListItemAccessibility by mutableStateOf(
        TransactionListItemAccessibilityBuilder().build()
    )
    var modifier: Modifier.Companion by mutableStateOf(Modifier)
    var decoration: TransactionListItemDecoration by mutableStateOf(
        TransactionListItemDecorationBuilder().build()
    )
    var theme: FlameTheme? by mutableStateOf(null)
    var interaction: TransactionListItemInteraction by mutableStateOf(
        InteractionBuilder().build()
    )
    /**
     * Title and amount are set here, so the default data already carries both before any attribute
     * is read.
     */
    var data: TransactionListItemData by mutableStateOf(
        TransactionListItemDataBuilder().apply {
            setTitle("".plainToAnnotatedString())
            setAmount(TransactionListItemAmountBuilder().build())
        }.build()
    )
    /**
     * Init uses this value as the base for the icon decoration placed inside decoration.
     * renderContent does not pass it on its own.
     */
    var iconDecoration: IconDecoration by mutableStateOf(
        IconDecorationBuilder().build()
    )

    init {
        // Style resources are passed as 0, so only attributes written directly on the XML element
        // apply. The label lets the nested builders reach the TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.FlameListItemView, 0, 0).apply attributes@{
            accessibility = TransactionListItemAccessibilityBuilder(accessibility).apply {
                setFontScaling(getBoolean(R.styleable.FlameListItemView_fontScaling, false))
                // A missing contentDescription attribute becomes an empty description, not null.
                setContentDescription(getString(R.styleable.FlameListItemView_contentDescription) ?: "")
                setImportantForAccessibility(getBoolean(R.styleable.FlameListItemView_importantForAccessibility, false))
            }.build()

            data = TransactionListItemDataBuilder(data).apply {
                setTitle((getString(R.styleable.FlameListItemView_title) ?: "").plainToAnnotatedString())
                setAmount(TransactionListItemAmountBuilder().apply {
                    setHighLighted(getBoolean(R.styleable.FlameListItemView_amountHighlighted, false))
                    // The attributes@ label reads the TypedArray here; a bare this would be the
                    // amount builder. The figures model has no mantissa settings, so the
                    // mantissaSize and mantissaTopPadding attributes are not read.
                    setAmountData(this@attributes.parseFigures(R.styleable.FlameListItemView_amount))
                }.build())
                // Optional attributes that are absent stay null, because each conversion goes
                // through ?. or ?.let.
                setAdditionalText(getString(R.styleable.FlameListItemView_additionalText)?.plainToAnnotatedString())
                setSubtitle(getString(R.styleable.FlameListItemView_subtitle)?.plainToAnnotatedString())
                setIcon(getDrawable(R.styleable.FlameListItemView_icon)?.let { FlameImage.DrawableImage(it) })
                // The action link is built only when actionLinkText is present, and its text is
                // wrapped as a plain AnnotatedString.
                setActionLink(getString(R.styleable.FlameListItemView_actionLinkText)?.let {
                    ActionLinkDataBuilder().apply {
                        setText(AnnotatedString(it))
                    }.build()
                })
                setTag(getString(R.styleable.FlameListItemView_tag)?.plainToAnnotatedString())
            }.build()

            // Read now: the attributes are recycled before the border color lambda runs
            val borderAttrColor = getColorOrNull(R.styleable.FlameListItemView_border)
            decoration = TransactionListItemDecorationBuilder(decoration).apply {
                setIconDecoration(IconDecorationBuilder(this@FlameTransactionListItemView.iconDecoration).apply {
                    setIconColor(getColorOrNull(R.styleable.FlameListItemView_iconColor))
                    // With no background attribute, the icon background is transparent.
                    setBackgroundColor(getColorOrNull(R.styleable.FlameListItemView_background) ?: Color.Transparent)
                    // The lambda is given the theme's colors later. The XML border color wins when
                    // set; otherwise the theme's borderColor is used.
                    setBorderColor { colors -> borderAttrColor ?: colors.borderColor }
                }.build())
            }.build()

            // This must come after every get call above, since a recycled TypedArray cannot be
            // read.
            recycle()
        }
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        // An explicitly set theme takes priority; when theme is null, the wrapper's fallbackTheme
        // is used.
        FlameTransactionListItem(
            data = data,
            modifier = modifier,
            accessibility = accessibility,
            decoration = decoration,
            interaction = interaction,
            theme = theme ?: fallbackTheme,
        )
    }
}
