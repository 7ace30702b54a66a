/*
 * Shows a Compose button inside a classic Android view, so it can be declared and set up from XML
 * layouts. The constructor reads XML attributes into properties backed by Compose state, so
 * setting any of them later makes the button redraw. renderContent uses the state enum to choose a
 * size group and a colour scheme, then passes everything to PelmeTor. When the hasLoader attribute
 * is set, addView takes the next child view and turns it into the loading animation instead of
 * attaching it.
 */
package com.calnono.flame.components.view.button

import accessibility.getBooleanOrNull
import accessibility.getModifierHeightFromParams
import accessibility.getModifierWidthFromParams
import accessibility.plainToAnnotatedString
import accessibility.tag as testableTag
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.bridge.ComposeWrapperView
import app.ui.wrapper.FlameImage
import app.ids3.ResourceIds
import theme.FlameTheme

class PelmeTorView : ComposeWrapperView {
    var onClick: (() -> Unit)? by mutableStateOf(null)
    var labelTitle: AnnotatedString? by mutableStateOf(null)
    var labelSubTitle: AnnotatedString? by mutableStateOf(null)
    var iconRight: Drawable? by mutableStateOf(null)
    var iconLeft: Drawable? by mutableStateOf(null)
    var showLoading: Boolean by mutableStateOf(false)
    var loadingAnimation: (@Composable
    (colors: ButtonColors, content: String?) -> Unit)? by
    mutableStateOf(null)
    var testTag: String? by mutableStateOf(null)
    var fontScaling: Boolean by mutableStateOf(false)
    var fullWidth: Boolean by mutableStateOf(false)
    var customContentDescription: CharSequence? by mutableStateOf(null)
    var state: PelmeTorState by mutableStateOf(PelmeTorState.PRIMARY)

    // When set from XML, the next child view added becomes the loading animation
    private var loaderPending = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        // Reads layout_width as a raw int from the android namespace and treats the match-parent
        // value as full width; with null attrs the result is null, so fullWidth stays false.
        val length =
            attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "layout_width", WRAP_CONTENT)
        fullWidth = length == MATCH_PARENT

        val styledAttributes =
            context.obtainStyledAttributes(attrs, ResourceIds.PelmeTorView, 0, 0)
        // A missing fontScaling attribute falls back to false.
        this.fontScaling =
            styledAttributes.getBooleanOrNull(ResourceIds.PelmeTorView_fontScaling) ?: false

        val title = styledAttributes.getString(ResourceIds.PelmeTorView_title)
        this.labelTitle = title?.plainToAnnotatedString()
        val subTitle = styledAttributes.getString(ResourceIds.PelmeTorView_subtitle)
        this.labelSubTitle = subTitle?.plainToAnnotatedString()
        this.iconRight = styledAttributes.getDrawable(ResourceIds.PelmeTorView_iconRight)
        this.iconLeft = styledAttributes.getDrawable(ResourceIds.PelmeTorView_iconLeft)

        this.testTag = styledAttributes.getString(ResourceIds.PelmeTorView_testTag)
        this.customContentDescription = styledAttributes.getString(ResourceIds.PelmeTorView_contentDescription)

        // A missing state attribute gives 0, which is PRIMARY, and an unknown integer such as 9
        // makes fromValue return null, which also falls back to PRIMARY.
        this.state = PelmeTorState.fromValue(
            styledAttributes.getInteger(
                ResourceIds.PelmeTorView_state,
                0
            )
        ) ?: PelmeTorState.PRIMARY

        // Arms addView so that the next child added during inflation becomes the loader.
        this.loaderPending = styledAttributes.getBoolean(ResourceIds.PelmeTorView_hasLoader, false)

        // Every attribute must be read before this call, because the typed array must not be used
        // after it is recycled.
        styledAttributes.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // A missing title throws while the button is being composed, not while the view is built.
        val title = labelTitle ?: throw IllegalStateException("All buttons needs a title. Add title param in xml")
        val subTitle = labelSubTitle
        // The size group comes from the state. For example, SMALL_SECONDARY maps to Small, which
        // takes no fullWidth, so a small button ignores match-parent.
        val size = when (state.size()) {
            EndingSize.Regular -> ButtonSize.Medium(
                leftIcon = iconLeft?.let { FlameImage.DrawableImage(it) },
                rightIcon = iconRight?.let { FlameImage.DrawableImage(it) },
                fullWidth = fullWidth
            )

            EndingSize.Small -> ButtonSize.Small(
                leftIcon = iconLeft?.let { FlameImage.DrawableImage(it) },
                rightIcon = iconRight?.let { FlameImage.DrawableImage(it) },
            )

            // Only Large needs and uses the subtitle; Regular and Small drop it.
            EndingSize.Large -> if (subTitle == null) throw IllegalStateException(
                "Large buttons must have subtitle. Add subtitle param in xml"
            )
                else ButtonSize.Large(
                subTitle = subTitle,
                leftIcon = iconLeft?.let { FlameImage.DrawableImage(it) },
                rightIcon = iconRight?.let { FlameImage.DrawableImage(it) },
                fullWidth = fullWidth
            )
        }
        val colors = state.variants()
        PelmeTor(
            buttonText = title,
            colors = colors,
            buttonSize = size,
            loading = PelmeTorLoader(showLoading, loadingAnimation),
            isEnabled = fontScaling,
            contentDescription = customContentDescription?.toString(),
            buttonLabel = testTag,
            onClick = onClick ?: {},
        )
    }

    /**
     * Only this two-argument overload is intercepted. While loaderPending is true, the child is
     * not attached to this ViewGroup; later children go through to the normal path.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (loaderPending) {
            loader(child, params)
            // The flag is cleared after the first call even if the child is null, so at most one
            // child is ever taken as the loader.
            loaderPending = false
        } else {
            super.addView(child, params)
        }
    }

    /**
     * A null view leaves loadingAnimation unchanged.
     */
    private fun loader(view: View?, params: ViewGroup.LayoutParams?) {
        view?.let {
            // The colours argument is ignored. The content string becomes the test tag, and the
            // same child View instance is returned every time the AndroidView factory runs.
            loadingAnimation = { _, tag ->
                val size = 24f
                val widthModifier = Modifier
                    .getModifierWidthFromParams(params,  size.dp)
                    .getModifierHeightFromParams(params,  size.dp)
                    .testableTag(tag)

                AndroidView(
                    modifier = widthModifier,
                    factory = { _ -> it },
                )
            }
        }
    }

    /**
     * Groups the nine states by size: the three plain states are Regular, the three with the
     * _LARGE suffix are Large, and the three with the SMALL_ prefix are Small.
     */
    private fun PelmeTorState.size(): EndingSize {
        return when (this) {
            PelmeTorState.PRIMARY, PelmeTorState.SECONDARY, PelmeTorState.DISABLE -> EndingSize.Regular
            PelmeTorState.PRIMARY_LARGE,
            PelmeTorState.SECONDARY_LARGE,
            PelmeTorState.DISABLE_LARGE,
            -> EndingSize.Large

            PelmeTorState.SMALL_PRIMARY,
            PelmeTorState.SMALL_SECONDARY,
            PelmeTorState.SMALL_DISABLE,
            -> EndingSize.Small
        }
    }

    /**
     * Groups the states by role into three colour schemes. For example, SECONDARY_LARGE gives
     * TertiaryColors and SMALL_DISABLE gives PrimaryColors.
     */
    private fun PelmeTorState.variants(): ButtonColors.SchemeColors {
        return when (this) {
            PelmeTorState.PRIMARY,
            PelmeTorState.PRIMARY_LARGE,
            PelmeTorState.SMALL_PRIMARY,
            -> ButtonColors.SecondaryColors

            PelmeTorState.SECONDARY,
            PelmeTorState.SECONDARY_LARGE,
            PelmeTorState.SMALL_SECONDARY,
            -> ButtonColors.TertiaryColors

            PelmeTorState.DISABLE,
            PelmeTorState.DISABLE_LARGE,
            PelmeTorState.SMALL_DISABLE,
            -> ButtonColors.PrimaryColors
        }
    }

    /**
     * value is the integer stored in the state XML attribute, from 0 to 8.
     */
    enum class PelmeTorState(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        DISABLE(2),
        PRIMARY_LARGE(3),
        SECONDARY_LARGE(4),
        DISABLE_LARGE(5),
        SMALL_PRIMARY(6),
        SMALL_SECONDARY(7),
        SMALL_DISABLE(8);

        companion object {
            /**
             * Built once per class load and keyed by value, so lookups need no search.
             */
            private val map: Map<Int, PelmeTorState> = entries.associateBy { it.value }
            fun fromValue(status: Int): PelmeTorState? = map[status]
        }
    }

    /**
     * Private marker used only to choose which ButtonSize branch renderContent builds.
     */
    private sealed interface EndingSize {
        object Large : EndingSize

        object Regular : EndingSize

        object Small : EndingSize
    }
}
