/*
 * Hosts the detailed selector composable inside a classic Android view, so XML layouts and
 * imperative code can drive it. The init block fills each property from XML attributes, falling
 * back to the declared default when an attribute is absent. Every display and accessibility
 * property is backed by Compose state, so assigning it later, from code, makes renderContent
 * recompose with the new value. Clicks flow from the composable through notifyClickAction to
 * whatever clickAction holds at that moment.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import accessibility.getIntOrNull
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.ids3.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

class SelectorReceiverDetailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    // Also installed on the view itself whenever it is assigned
    var customAccessibilityDelegate: View.AccessibilityDelegate? = null
        set(value) {
            // The delegate is installed on the view before the backing field is stored; assigning
            // null passes null through as well.
            setAccessibilityDelegate(value)
            field = value
        }


    /**
     * Held in state and read only at click time, so a handler assigned after the view is laid out
     * still receives clicks; while it is null, clicks are dropped.
     */
    var clickAction: ((Boolean) -> Unit)? by mutableStateOf(null)

    private fun notifyClickAction(enabled: Boolean) {
        clickAction?.invoke(enabled)
    }

    /**
     * These accessibility strings are combined into a fresh ContentDescription on every
     * composition; only three of them are read from XML attributes.
     */
    var customContentDescription: String? by mutableStateOf(null)
    var clickActionDescription: String? by mutableStateOf(null)
    var itemContentDescription: String? by mutableStateOf(null)
    var infoForAccessibility: String? by mutableStateOf(null)
    var dateForAccessibility: String? by mutableStateOf(null)
    var incomeTransferIconForAccessibility: String? by mutableStateOf(null)
    var imageForAccessibility: String? by mutableStateOf(null)

    /**
     * Plain flags and drawables use the same state backing, so toggling selectedCard or swapping
     * image from code redraws the card.
     */
    var fontScaling: Boolean by mutableStateOf(false)
    var selectedCard: Boolean by mutableStateOf(false)
    var iconTop: Int? by mutableStateOf(null)
    var icon: Int? by mutableStateOf(null)
    var image: Drawable? by mutableStateOf(null)

    var theme: FlameTheme by mutableStateOf(
        FlameConfigState.config
    )

    var testTag: String by mutableStateOf("selectorReceiverDetailed")
    var label: String by mutableStateOf("")
    /**
     * Starts as an empty annotated string built from an empty builder; init then replaces it with
     * the attribute text, or with an empty one when the attribute is missing.
     */
    var tagText: AnnotatedString? by mutableStateOf(AnnotatedString.Builder().toAnnotatedString())
    var info : String by mutableStateOf("")
    var description: String by mutableStateOf("")
    var value : AnnotatedString by mutableStateOf(plainToAnnotatedString(""))
    var date: String by mutableStateOf("")
    /**
     * Int.MAX_VALUE places no line limit; with the Clip default, text wraps freely unless an XML
     * attribute lowers it.
     */
    var maxLines: Int by mutableStateOf(Int.MAX_VALUE)
    var overflow: TextOverflow by mutableStateOf(TextOverflow.Clip)

    init {
        // Both default style values passed here are 0, so only attributes set directly in the
        // layout or on the theme are read.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.U6, 0, 0)
        customContentDescription = typedArray.getString(ResourceIds.Y6)
        clickActionDescription = typedArray.getString(ResourceIds.W6)
        itemContentDescription = typedArray.getString(ResourceIds.X6)
        infoForAccessibility = typedArray.getString(ResourceIds.e7)
        fontScaling = typedArray.getBoolean(ResourceIds.b7, false)
        // Falls back to the same tag as the property default when the attribute is absent.
        testTag = typedArray.getString(ResourceIds.k7)?:"selectorReceiverDetailed"
        label = typedArray.getString(ResourceIds.h7) ?: ""
        iconTop = typedArray.getIntOrNull(ResourceIds.d7)
        selectedCard = typedArray.getBoolean(ResourceIds.g7, false)
        tagText = plainToAnnotatedString(typedArray.getString(ResourceIds.V6) ?: "")
        icon = typedArray.getIntOrNull(ResourceIds.c7)
        image = typedArray.getDrawable(ResourceIds.c7)
        info = typedArray.getString(ResourceIds.f7)?:""
        description = typedArray.getString(ResourceIds.a7) ?: ""
        value = plainToAnnotatedString(typedArray.getString(ResourceIds.l7) ?: "")
        date = typedArray.getString(ResourceIds.Z6) ?: ""
        // An absent attribute keeps the unlimited Int.MAX_VALUE line count.
        maxLines = typedArray.getInteger(ResourceIds.i7, Int.MAX_VALUE)
        // Absent yields 0, which maps to Clip; a raw value of 1 maps to Ellipsis.
        overflow = typedArray.getInt(ResourceIds.j7, 0).toTextOverflow()
        // Must come after the last read, because a recycled TypedArray goes back to the pool and
        // cannot be read again.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Null drawables stay null rather than being wrapped, and the click lambda defers to
        // notifyClickAction so the current clickAction is used.
        selectorReceiverDetailed(
            label = label,
            info = info,
            description = description,
            value = value,
            date = date,
            theme = theme,
            clickAction = { notifyClickAction(it) },
            icon = icon,
            image = image?.let { FlameImage.DrawableImage(it) },
            maxLines = maxLines,
            overflow = overflow,
            fontScaling = fontScaling,
            iconTop = iconTop,
            selectedCard = selectedCard,
            tagText = tagText?.let { it.toAnnotatedString() },
            testTag = testTag,
            contentDescription = ContentDescription(
                contentDescription = customContentDescription,
                clickActionDescription = clickActionDescription,
                infoForAccessibility = infoForAccessibility,
                dateForAccessibility = dateForAccessibility,
                iconForAccessibility = incomeTransferIconForAccessibility,
                imageForAccessibility = imageForAccessibility
            )
        )
    }
}
