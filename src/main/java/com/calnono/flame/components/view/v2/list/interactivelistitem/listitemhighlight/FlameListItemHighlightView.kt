/*
 * Hosts the ListItemHighlight composable inside a classic Android view, so it can be inflated from
 * XML or driven from code. Four configuration objects, a test tag and an optional theme live in
 * Compose state. The constructor fills them from XML attributes, each setter replaces one of them,
 * and renderContent reads them all. A setter call after inflation therefore leads Compose to
 * redraw the item with the new value. A null theme falls back to the theme passed into
 * renderContent.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem.listitemhighlight

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.calnono.flame.components.bridge.ComposeWrapperView
import listitem.highlight.HighlightAccessibility
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecoration
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteraction
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContent
import listitem.highlight.ListItemHighlightContentBuilder
import app.ids3.ResourceIds
import theme.FlameTheme

class FlameListItemHighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(
    context, attrs, defStyleAttr
) {
    /**
     * These fields must be initialised before the init block below runs, because Kotlin runs
     * property initialisers and init blocks in source order. Moving them below init would make the
     * setter calls there fail.
     */
    private val accessibility =
        mutableStateOf(HighlightAccessibilityBuilder().build())
    private val data =
        mutableStateOf(ListItemHighlightContentBuilder().build())
    private val decoration =
        mutableStateOf(ItemHighlightDecorationBuilder().build())
    private val interaction =
        mutableStateOf(ItemHighlightInteractionBuilder().build())
    /**
     * Used as the prefix for test tags inside ListItemHighlight.
     */
    private val testTag = mutableStateOf("listItemHighLight")
    private val theme = mutableStateOf<FlameTheme?>(null)

    init {
        // Attributes missing from the XML come back as null strings or as the false boolean
        // default. With no attrs, as when the view is created from code, every value takes these
        // fallbacks.
        val typedArray =
            context.obtainStyledAttributes(attrs, ResourceIds.styleable, 0, 0)
        setData(ListItemHighlightContentBuilder().apply {
            setLabel(typedArray.getString(ResourceIds.labelAttr))
            setDescription(typedArray.getString(ResourceIds.descriptionAttr))
            setAdditionalInfo(
                typedArray.getString(ResourceIds.additionalInfoAttr)
            )
            setLinkText(typedArray.getString(ResourceIds.linkTextAttr))
        }.build())

        // Only the link callback is set, so the other interaction values come from the builder's
        // defaults.
        setInteraction(ItemHighlightInteractionBuilder().apply {
            // Sample link action for the XML-inflated view
            setOnLinkClick {
                Toast.makeText(
                    context,
                    "Do Something",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }.build())

        setDecoration(ItemHighlightDecorationBuilder().apply {
            setLabelHighlight(
                typedArray.getBoolean(ResourceIds.labelHighlightAttr, false)
            )
            setShowLineDivider(
                typedArray.getBoolean(ResourceIds.showLineDividerAttr, false)
            )
        }.build())

        // Unlike the content strings, missing accessibility descriptions become empty strings
        // rather than null.
        setAccessibility(HighlightAccessibilityBuilder().apply {
            setLabelContentDescription(
                typedArray.getString(
                    ResourceIds.labelContentDescriptionAttr
                ) ?: ""
            )
            setDescriptionContentDescription(
                typedArray.getString(
                    ResourceIds.descriptionContentDescriptionAttr
                ) ?: ""
            )
            setAdditionalInfoContentDescription(
                typedArray.getString(
                    ResourceIds.additionalInfoContentDescriptionAttr
                ) ?: ""
            )
            setLinkActionTextContentDescription(
                typedArray.getString(
                    ResourceIds.linkActionTextContentDescriptionAttr
                ) ?: ""
            )

        }.build())

        // The TypedArray goes back to the system pool here, so every read from it has to happen
        // above this line.
        typedArray.recycle()
    }

    fun getAccessibility(): HighlightAccessibility = accessibility.value

    fun getData(): ListItemHighlightContent = data.value

    fun getDecoration(): ItemHighlightDecoration = decoration.value

    fun getInteraction(): ItemHighlightInteraction = interaction.value

    fun getTestTag(): String = testTag.value

    fun getTheme(): FlameTheme? = theme.value

    @Composable
    override fun renderContent(defaultFlameTheme: FlameTheme) {
        ListItemHighlight(
            item = getData(),
            decoration = getDecoration(),
            interaction = getInteraction(),
            accessibility = getAccessibility(),
            testTagPrefix = getTestTag(),
            theme = getTheme() ?: defaultFlameTheme,
        )
    }

    fun setAccessibility(newAccessibility: HighlightAccessibility) {
        accessibility.value = newAccessibility
    }

    fun setData(newData: ListItemHighlightContent) {
        data.value = newData
    }

    fun setDecoration(newDecoration: ItemHighlightDecoration) {
        decoration.value = newDecoration
    }

    fun setInteraction(newInteraction: ItemHighlightInteraction) {
        interaction.value = newInteraction
    }

    fun setTestTag(newTestTag: String) {
        testTag.value = newTestTag
    }

    fun setTheme(theme: FlameTheme?) {
        this.theme.value = theme
    }
}
