/*
 * Shows a hint bar whose text color and background tint come from the injected style provider's
 * customization config. Construction runs in a fixed order: it injects dependencies, inflates the
 * layout, and only then reads the config and colors the views. setHint updates the visible text
 * and also sets it as the accessibility pane title so screen readers announce changes. Touches on
 * the background view are passed to the inherited HintBarView, which acts as the touch listener.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.view.HintBarView
import com.zennotor.vcc.shared.configuration.IStyleProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoHintBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HintBarView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var styleProvider: IStyleProvider

    private val hintTextView: TextView by findRequiredView(ViewIds.hintBarText)
    private val backgroundView: View by findRequiredView(ViewIds.hintBarBackground)

    override fun setHint(hint: String) {
        hintTextView.text = hint
        ViewCompat.setAccessibilityPaneTitle(this, hint)
    }

    init {
        // Injection must come before the config reads below, because styleProvider is lateinit,
        // and inflation must come before the view delegates are first read.
        InjectionHolder.getUiComponent().inject(this)
        inflate(context, LayoutIds.demoHintBarView, this)

        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // color, which would fail construction.
        hintTextView.setTextColor(
            Color.parseColor(
                styleProvider.fastCustomizationConfig.clientHintFontColor
            )
        )

        val backgroundColor =
            Color.parseColor(styleProvider.fastCustomizationConfig.clientHintBackgroundColor)
        // mutate() keeps the color filter on this view's drawable instead of on state shared with
        // other uses of the same resource; SRC mode replaces the drawable's own colors with the
        // configured one.
        backgroundView.background.mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC)

        // Passing this compiles only because HintBarView is an OnTouchListener, so that class
        // handles the background's touch events.
        backgroundView.setOnTouchListener(this)
        ViewCompat.setAccessibilityHeading(hintTextView, true)
    }
}
