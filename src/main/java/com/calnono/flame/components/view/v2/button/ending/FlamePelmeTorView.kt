/*
 * Wraps the PelmeTor composable in a classic Android View so it can be declared in XML and driven
 * by setters. The constructor reads XML attributes into four state holders and a test tag. Each
 * setter replaces one holder with a modified copy. Because every holder is Compose mutable state,
 * that assignment makes renderContent run again with the new values. renderContent converts the
 * stored decoration into a ButtonDecoration and passes everything, together with the explicit
 * theme or the fallback, to FlamePelmeTor.
 */
package com.calnono.flame.components.view.v2.button.ending

import accessibility.getDpOrNull
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.bridge.ComposeWrapperView
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ui.wrapper.FlameImage
import app.ids3.ResourceIds
import theme.FlameTheme

class FlamePelmeTorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Setters assign a new copy through the state delegate, and that assignment is what Compose
     * observes to trigger recomposition.
     */
    private var accessibility by mutableStateOf(PelmeTorAccessibility())
    private var data by mutableStateOf(PelmeTorData())
    private var decorator by mutableStateOf(PelmeTorDecoration())
    private var interaction by mutableStateOf(PelmeTorInteraction())
    private var testTag by mutableStateOf("pelmeTor")
    /**
     * While this is null, renderContent uses the fallback theme the wrapper passes in.
     */
    var theme: FlameTheme? by mutableStateOf(null)

    init {
        // Both default style arguments are 0, so the constructor's defStyleAttr is not used for
        // these lookups.
        val typedArray =
            context.obtainStyledAttributes(attrs, ResourceIds.FlamePelmeTorView, 0, 0)
        accessibility = accessibility.copy(
            fontScaling = typedArray.getBoolean(
                ResourceIds.FlamePelmeTorView_fontScaling,
                true
            ),
            contentDescription = typedArray.getString(ResourceIds.FlamePelmeTorView_contentDescription)
        )
        data = data.copy(
            title = typedArray.getString(ResourceIds.FlamePelmeTorView_title),
            iconRight = typedArray.getDrawable(ResourceIds.FlamePelmeTorView_iconRight)?.let {
                FlameImage.DrawableImage(it)
            },
            loaderLabel = typedArray.getString(ResourceIds.FlamePelmeTorView_loadingText)
        )
        decorator = decorator.copy(
            iconSize = typedArray.getDpOrNull(ResourceIds.FlamePelmeTorView_iconSize, resources),
            layout = ButtonLayout.create(typedArray.getInt(ResourceIds.FlamePelmeTorView_layout, 0 ), typedArray.getBoolean(ResourceIds.FlamePelmeTorView_fullWidth, false)),
            type = PelmeTorType.fromId(typedArray.getInt(ResourceIds.FlamePelmeTorView_type, 0)),
            pelmeTorState = PelmeTorState.fromId(
                typedArray.getInt(
                    ResourceIds.FlamePelmeTorView_state,
                    0
                )
            )
        )
        // getString returns null when the attribute is absent, so the default tag is reapplied.
        testTag = typedArray.getString(ResourceIds.FlamePelmeTorView_testTag) ?: "pelmeTor"
        // This must come after the last read, because a recycled TypedArray returns to a shared
        // pool and must not be read again.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        val theme = theme ?: fallbackTheme
        FlamePelmeTor(
            accessibility = accessibility,
            data = data,
            decoration = ButtonDecoration(
                layout = decorator.layout,
                type = decorator.type,
                state = decorator.pelmeTorState,
                iconSize = decorator.iconSize,
                iconColor = decorator.iconColor
            ),
            interaction = interaction,
            testTag = testTag,
            config = theme
        )
    }


    fun setContentDescription(contentDescription: String?) {
        accessibility = accessibility.copy(contentDescription = contentDescription)
    }

    fun setFontScaling(fontScaling: Boolean) {
        accessibility = accessibility.copy(fontScaling = fontScaling)
    }

    fun setIconRight(iconRight: FlameImage?) {
        data = data.copy(iconRight = iconRight)
    }

    fun setIconSize(iconSize: Dp?) {
        decorator = decorator.copy(iconSize = iconSize)
    }

    fun setLayout(layout: ButtonLayout) {
        decorator = decorator.copy(layout = layout)
    }

    fun setLoader(loader: @Composable (PelmeTorType, String) -> Unit) {
        data = data.copy(loader = loader)
    }

    /**
     * The Kotlin lambda parameter makes this an overload of View's method, not an override. The
     * click reaches the composable through interaction.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        interaction = interaction.copy(onClick = onClick)
    }

    fun setState(state: PelmeTorState) {
        decorator = decorator.copy(pelmeTorState = state)
    }

    fun setTitle(title: String?) {
        data = data.copy(title = title)
    }

    fun setType(type: PelmeTorType) {
        decorator = decorator.copy(type = type)
    }
}
