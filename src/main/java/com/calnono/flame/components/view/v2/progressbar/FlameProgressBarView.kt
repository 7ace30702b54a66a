/*
 * Hosts the FlameProgressBar composable inside a classic Android view so it can be placed in XML
 * layouts. Four Compose-state properties hold the bar's content, link click handling,
 * accessibility text and colors. The init block fills them from XML attributes, and renderContent
 * passes them to FlameProgressBar. Because renderContent reads these mutableStateOf-backed
 * properties during composition, assigning any of them later from code recomposes the bar with the
 * new value.
 */
package com.calnono.flame.components.view.v2.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import accessibility.getColorOrNull
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import resources.R.styleable.FlameProgressBarView as ProgressBarAttrs
import resources.R.styleable.FlameProgressBarView_barBackgroundColor as barBackgroundColorAttr
import resources.R.styleable.FlameProgressBarView_barMainColor as barMainColorAttr
import resources.R.styleable.FlameProgressBarView_contentDescription as contentDescriptionAttr
import resources.R.styleable.FlameProgressBarView_linkActionText as linkActionTextAttr
import resources.R.styleable.FlameProgressBarView_linkActionTextContentDescription as linkActionTextContentDescriptionAttr
import resources.R.styleable.FlameProgressBarView_progress as progressAttr
import resources.R.styleable.FlameProgressBarView_steps as stepsAttr
import resources.R.styleable.FlameProgressBarView_title as titleAttr
import theme.FlameTheme

class FlameProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * These builder defaults are set first, since property initializers run before init, and init
     * then replaces all four.
     */
    var data: ProgressBarState by mutableStateOf(ProgressBarStateBuilder().build())
    var interaction: ProgressBarInteractionSource by mutableStateOf(ProgressBarInteractionBuilder().build())
    var accessibility: ProgressBarAccessibility by mutableStateOf(ProgressBarAccessibilityBuilder().build())
    var decoration: ProgressBarDecorationSource by mutableStateOf(ProgressBarDecorationBuilder().build())

    /**
     * XML attributes replace the builder defaults set above. The TypedArray is recycled after apply,
     * so every attribute read must stay inside it.
     */
    init {
        // Passing 0 for both default-style arguments means values come only from the layout's own
        // attributes and the theme.
        context.obtainStyledAttributes(attrs, ProgressBarAttrs, 0, 0)
            .apply {
                accessibility = ProgressBarAccessibilityBuilder().apply {
                    contentDescription = getString(contentDescriptionAttr)
                    linkActionTextContentDescription =
                        getString(linkActionTextContentDescriptionAttr)
                }.build()
                data = ProgressBarStateBuilder().apply {
                    // A missing progress attribute gives 0.0f, and each missing string attribute
                    // gives null from getString.
                    progress = getFloat(progressAttr, 0.0f)
                    title = getString(titleAttr)
                    linkActionText = getString(linkActionTextAttr)
                    steps = getString(stepsAttr)
                }.build()
                interaction = ProgressBarInteractionBuilder().apply {
                    // The link click always shows a short toast, whatever the XML says; code can
                    // replace this by assigning interaction.
                    setOnLinkClick { showToast(context) }
                }.build()
                decoration = ProgressBarDecorationBuilder().apply {
                    // When getColorOrNull yields null, the color comes from FlameConfigState's
                    // progress-bar colors. That config is read once here, so later config changes
                    // only reach this view if decoration is reassigned.
                    setBarMainColor(
                        getColorOrNull(
                            barMainColorAttr
                        ) ?: FlameConfigState.config.colors.progressBarMain
                    )
                    setBarBackgroundColor(
                        getColorOrNull(
                            barBackgroundColorAttr
                        ) ?: FlameConfigState.config.colors.progressBarBackground
                    )
                }.build()
            }
            .recycle()
    }

    private fun showToast(context: Context) {
        Toast.makeText(context, "Do Something", Toast.LENGTH_SHORT).show()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        FlameProgressBar(state = data, accessibility = accessibility, interaction = interaction, decoration = decoration)
    }
}
