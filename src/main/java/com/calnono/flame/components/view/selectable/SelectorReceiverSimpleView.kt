/*
 * Hosts the simple selector composable inside a classic Android view and reads its XML attributes
 * in init. Attributes that are present override the declared defaults, and absent ones leave those
 * defaults untouched. Properties are Compose state, so changing them from code recomposes
 * renderContent. Clicks reach clickAction through notifyClickAction. The package-level
 * toTextOverflow converter is also used by the detailed view's init.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import accessibility.getBooleanOrNull
import accessibility.getIntOrNull
import accessibility.plainToAnnotatedString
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

class SelectorReceiverSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    var selectedCard : Boolean by mutableStateOf(false)
    /**
     * Read at click time, so a handler set later still applies; while it is null, clicks are
     * ignored.
     */
    var clickAction: ((Boolean) -> Unit)? by mutableStateOf(null)

    private fun notifyClickAction(enabled: Boolean) {
        clickAction?.invoke(enabled)
    }

    var selectedIcon : Int by mutableStateOf(SelectableDimens.resId)
    var alias: AnnotatedString by mutableStateOf(plainToAnnotatedString(""))
    var info: AnnotatedString by mutableStateOf(plainToAnnotatedString(""))
    var imageBottom: Drawable? by mutableStateOf(null)
    var iconStart: Drawable? by mutableStateOf(null)
    var testTagPrefix : String by mutableStateOf("selectorReceiverSimple")
    var fontScaling: Boolean by mutableStateOf(false)
    /**
     * Starts at 450L and is not read from any XML attribute, so only code can change it.
     */
    var customDebounceTimeMs:Long by mutableStateOf(450L)
    var itemContentDescription: String? by mutableStateOf(null)

    var theme: FlameTheme by mutableStateOf(
        FlameConfigState.config
    )
    var maxLines: Int by mutableStateOf(Int.MAX_VALUE)
    var overflow: TextOverflow by mutableStateOf(TextOverflow.Clip)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.m7, 0, 0)
        // The OrNull read followed by let reassigns only when the attribute exists, so the
        // declared default survives an absent attribute.
        typedArray.getBooleanOrNull(ResourceIds.s7)?.let {
            selectedCard = it
        }
        typedArray.getIntOrNull(ResourceIds.v7)?.let {
            selectedIcon = it
        }
        typedArray.getString(ResourceIds.n7)?.let {
            alias = plainToAnnotatedString(it)
        }
        typedArray.getString(ResourceIds.r7)?.let {
            info = plainToAnnotatedString(it)
        }
        typedArray.getDrawable(ResourceIds.q7)?.let {
            imageBottom = it
        }
        typedArray.getDrawable(ResourceIds.p7)?.let {
            iconStart = it
        }
        typedArray.getString(ResourceIds.w7)?.let {
            testTagPrefix = it
        }
        typedArray.getBooleanOrNull(ResourceIds.o7)?.let {
            fontScaling = it
        }
        // The current maxLines, Int.MAX_VALUE at this point, is the fallback, so an absent
        // attribute writes back the same unlimited value.
        typedArray.getInteger(ResourceIds.t7, maxLines).let {
            maxLines = it
        }
        // A missing attribute gives 0, which toTextOverflow turns into Clip; 1 gives Ellipsis.
        typedArray.getInteger(ResourceIds.u7, 0).let {
            overflow = it.toTextOverflow()
        }
        // Called after all reads, because the array cannot be used once it is returned to the
        // pool.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Drawables are wrapped in FlameImage.DrawableImage only when set; null icons pass through
        // as null.
        SelectorReceiverSimple(
            selected = selectedCard,
            icon = FlameImage.Resource(SelectableDimens.resId),
            title = alias,
            subtitle = info,
            maxLines = maxLines,
            overflow = overflow,
            endIcon = imageBottom?.let { FlameImage.DrawableImage(it) },
            startIcon = iconStart?.let { FlameImage.DrawableImage(it) },
            label = testTagPrefix,
            isChecked = fontScaling,
            width = customDebounceTimeMs,
            description = itemContentDescription,
            colors = theme,
            onValueChange = {notifyClickAction(it)}
        )
    }
}

/**
 * The overflow attribute's raw value: 0 clips (also when the attribute is absent), 1 ellipsizes,
 * anything else lets the text overflow visibly.
 */
internal fun Int.toTextOverflow(): TextOverflow =
    when (this) {
        0 -> TextOverflow.Clip
        1 -> TextOverflow.Ellipsis
        else -> TextOverflow.Visible
    }
