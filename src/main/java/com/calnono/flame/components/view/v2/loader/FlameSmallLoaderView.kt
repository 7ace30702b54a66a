/*
 * Connects a view inflated from layout XML to the small loader composable through five Compose
 * state properties that renderContent reads, so assigning any of them from code later triggers
 * recomposition with the new value. The init block runs after the property initializers, so XML
 * values replace the defaults for accessibility, data and decoration, while testTag and theme keep
 * their defaults until set in code.
 */
package com.calnono.flame.components.view.v2.loader

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import resources.R.styleable as FlameStyleable
import theme.FlameTheme

/**
 * XML-driven entry point for the [FlameSmallLoader] composable. Styled attributes are read once and then
 * rendering is delegated to the compose implementation.
 */
class FlameSmallLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    var accessibility by mutableStateOf(SmallLoaderAccessibility())
    var data by mutableStateOf(SmallLoaderData(label = AnnotatedString("")))
    var decoration by mutableStateOf(SmallLoaderDecoration())
    var testTag: String by mutableStateOf("smallLoader")
    /**
     * FlameStyleable.FlameSmallLoaderView config is read once, when the view is built, and that
     * stored value is what renderContent uses.
     */
    var theme: FlameTheme by mutableStateOf(FlameConfigState.config)

    init {
        // Passes 0 for both default-style arguments, so the constructor's defStyleAttr does not
        // affect which values are read.
        val styledAttributes = context.obtainStyledAttributes(attrs, FlameStyleable.FlameSmallLoaderView, 0, 0)

        accessibility = SmallLoaderAccessibility(
            contentDescription = styledAttributes.getString(FlameStyleable.FlameSmallLoaderView_contentDescription),
            fontScaling = styledAttributes.getBoolean(FlameStyleable.FlameSmallLoaderView_fontScaling, true),
        )

        // A missing title stays null, but a missing label becomes an empty AnnotatedString because
        // label is non-null.
        data = SmallLoaderData(
            title = styledAttributes.getString(FlameStyleable.FlameSmallLoaderView_title)?.let { AnnotatedString(it) },
            label = AnnotatedString(styledAttributes.getString(FlameStyleable.FlameSmallLoaderView_label).orEmpty()),
        )

        // Size is stored as an integer index; with no attribute the default's ordinal (0) is used,
        // and fromIndex maps it back to SECONDARY_MEDIUM.
        decoration = SmallLoaderDecoration(
            size = SmallLoaderSize.fromIndex(
                styledAttributes.getInt(
                    FlameStyleable.FlameSmallLoaderView_size,
                    SmallLoaderSize.defaultSize().ordinal,
                ),
            ),
        )

        // Recycled only after every read, since the TypedArray must not be used afterwards.
        styledAttributes.recycle()
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        // Renders with the view's own theme state, not the passed-in theme.
        FlameSmallLoader(
            accessibility = accessibility,
            data = data,
            decoration = decoration,
            testTag = testTag,
            theme = this.theme,
        )

    }
}
