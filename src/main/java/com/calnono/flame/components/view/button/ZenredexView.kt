/*
 * Hosts a composed button's start content inside a classic view, reading XML attributes into its
 * own properties and forwarding them to a ZenredexViewStartContent child. Each setter stores the
 * value and also pushes it to the inner view once one exists; before that, values are only stored.
 * On attach, the child is built with the single XML-declared view as its end content. The
 * one-argument addView then copies the whole stored state across before adding the child to the
 * hierarchy.
 */
package com.calnono.flame.components.view.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit as ButtonSpec
import androidx.compose.ui.unit.sp
import app.ids3.ResourceIds
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString

/**
 * JvmOverloads produces the one-, two- and three-argument constructors that Java callers and XML
 * inflation need.
 */
class ZenredexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseButtonView(context, attrs, defStyleAttr) {

    /**
     * Stays null until onAttachedToWindow. Every setter null-checks it, so values set earlier
     * reach the child through addView instead.
     */
    private var innerView: ZenredexViewStartContent? = null
    var endContent: View? = null
    /**
     * Counts the views given to the two-argument addView, which allows only one.
     */
    private var childCount = 0
    override var id: String = ""
        set(value) {
            field = value
            innerView?.componentId = value
        }
    var text: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            innerView?.text = value
        }
    private var customImportantForAccessibility: Boolean? = null
        set(value) {
            field = value
            innerView?.customImportantForAccessibility = value
        }
    /**
     * Starts at 20, and init reads the same default of 20 when the attribute is missing.
     */
    private var iconSize: Int? = 20
        set(value) {
            field = value
            innerView?.iconSize = value
        }
    var customContentDescription: String? = null
        set(value) {
            field = value
            innerView?.customContentDescription = value
        }

    var textStyle: FlameViewAttrsTextStyle? = null
        set(value) {
            field = value
            innerView?.textStyle = value
        }

    var textColor: Color? = Color.Unspecified
        set(value) {
            field = value
            innerView?.textColor = value
        }

    var fontSize: ButtonSpec? = null
        set(value) {
            field = value
            innerView?.fontSize = value
        }

    var fontScaling: Boolean = false
        set(value) {
            field = value
            innerView?.fontScaling = value
        }

    var rightDrawableIcon: Drawable? = null
        set(value) {
            field = value
            innerView?.drawable = value
        }

    private var paddingStart: Int? = null

    private var paddingEnd: Int? = null

    var elevation: Int? = null
        set(value) {
            field = value
            innerView?.elevation = value
        }

    var onClickAction: (() -> Unit)? = null
        set(value) {
            field = value
            innerView?.onClickAction = value
        }
    /**
     * The setter substitutes the default tag for null, so the inner view never receives a null
     * tag.
     */
    var testTag: String? = "zenredexButton"
        set(value) {
            field = value
            innerView?.testTag = value ?: "zenredexButton"
        }

    /**
     * Assignments here go through the setters, but innerView is still null, so the values are only
     * stored.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, ResourceIds.ZenredexView,
            0, 0
        )

        // A missing text attribute yields an empty annotated string.
        text = (typedArray.getString(ResourceIds.ZenredexView_text) ?: "").plainToAnnotatedString()
        customImportantForAccessibility =
            typedArray.getBoolean(ResourceIds.ZenredexView_customImportantForAccessibility, true)
        textStyle = typedArray.getTextStyleOrDefault(
            ResourceIds.ZenredexView_textStyle,
            FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD
        )
        // Defaults to 14, which the sp extension turns into 14 sp.
        fontSize = typedArray.getFloat(ResourceIds.ZenredexView_fontSize, 14F).sp
        fontScaling =
            typedArray.getBoolean(ResourceIds.ZenredexView_fontScaling, false)
        // Null when the attribute is absent, which replaces the Color.Unspecified initial value.
        textColor = typedArray.getColorOrNull(ResourceIds.ZenredexView_textColor)
        rightDrawableIcon = typedArray.getDrawable(ResourceIds.ZenredexView_rightDrawableIcon)
        iconSize = typedArray.getInt(ResourceIds.ZenredexView_iconSize, 20)
        elevation = typedArray.getIntOrNull(ResourceIds.ZenredexView_elevation)
        // Reads a shared testTag index rather than a ZenredexView-specific one.
        testTag = typedArray.getString(ResourceIds.testTag) ?: "zenredexButton"

        // Called after every read, since the typed array must not be read once it is recycled.
        typedArray.recycle()
    }

    // Only the inner content view is added to the hierarchy, configured with the current state.
    override fun addView(child: View?) {
        // Other view types are dropped by this overload without being added or counted.
        if (child is ZenredexViewStartContent) {
            child.componentId = id
            child.text = text
            child.customImportantForAccessibility = customImportantForAccessibility
            child.customContentDescription = customContentDescription
            child.textStyle = textStyle
            child.textColor = textColor
            child.fontSize = fontSize
            child.fontScaling = fontScaling
            child.drawable = rightDrawableIcon
            child.iconSize = iconSize
            child.elevation = elevation
            // Falls back to the default tag again because the property stays nullable.
            child.testTag = testTag ?: "zenredexButton"
            child.onClickAction = onClickAction
            child.startContentSpacing = paddingStart
            child.endContentSpacing = paddingEnd

            super.addView(child)
        }
    }

    // Views declared inside this component become its end content; only one is allowed.
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Keeps the view as end content without adding it to this group, and stores the params on
        // the view for later layout.
        child?.layoutParams = params
        endContent = child
        // The count rises before the check, so a second child has already replaced endContent when
        // the exception is thrown.
        childCount++
        if (childCount > 1) {
            throw IllegalStateException("The maximum inner views for this component is 1")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach creates a new start content, handing it whatever end content was captured
        // from XML.
        innerView = ZenredexViewStartContent(
            endContent = endContent,
            context = context
        )
        // Resolves to the one-argument overload, which copies the current state into the new
        // child.
        addView(innerView)
    }
}
