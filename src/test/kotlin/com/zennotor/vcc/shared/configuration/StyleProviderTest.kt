/*
 * Robolectric tests of StyleProvider over one FastCustomizationConfig that the first test changes
 * between steps, so each background call sees the colour set just before it. The second test
 * covers recolouring a selector's children, two colour state lists, and a state drawable built
 * from a copy of a source drawable.
 */
package com.zennotor.vcc.shared.configuration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyleProviderTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val config = FastCustomizationConfig(false)
    private val provider = StyleProvider(context, config)

    /**
     * Reads a gradient's fill as the default colour of its colour state list; the non-null
     * assertion fails the test if no fill was set.
     */
    private fun GradientDrawable.fill() = color!!.defaultColor

    @Test
    fun applicationBackgroundTakesTheClientColorOrTheBlankFallback() {
        config.isClientBackgroundChoose = true
        config.clientBackgroundColor = "#102030"
        val plain = View(context)
        provider.setApplicationViewBackground(plain)
        // A view with no background gets a new ColorDrawable in the client colour.
        assertEquals(Color.parseColor("#102030"), (plain.background as ColorDrawable).color)

        // An existing background keeps its shape and takes the color in place.
        val shaped = View(context).apply { background = GradientDrawable() }
        // The drawable is kept to check that the same object stays after the call.
        val shape = shaped.background
        provider.setApplicationViewBackground(shaped)
        assertSame(shape, shaped.background)
        assertEquals(Color.parseColor("#102030"), (shaped.background as GradientDrawable).fill())

        config.clientBackgroundColor = ""
        val blank = View(context)
        provider.setApplicationViewBackground(blank)
        // A blank colour falls back to white.
        assertEquals(Color.WHITE, (blank.background as ColorDrawable).color)

        // An unparseable colour becomes transparent instead of failing.
        config.clientBackgroundColor = "not a colour"
        val bad = View(context)
        provider.setApplicationViewBackground(bad)
        // Zero is the fully transparent colour value.
        assertEquals(0, (bad.background as ColorDrawable).color)
    }

    @Test
    fun selectorsAreRecolouredChildByChildAndStateListsPairStatesWithColours() {
        val gradient = GradientDrawable()
        val flat = ColorDrawable(Color.BLACK)
        // The pressed state maps to the gradient, and the empty state set, which matches any
        // state, maps to the flat colour.
        val selector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), gradient)
            addState(intArrayOf(), flat)
        }
        val view = View(context).apply { background = selector }
        provider.setViewBackgroundColorAndStroke(view, "#00FF00")
        // The container's child array can hold empty slots, so nulls are filtered out before
        // indexing.
        val children = (selector.constantState as DrawableContainer.DrawableContainerState).children.filterNotNull()
        assertEquals(Color.GREEN, (children[0] as GradientDrawable).fill())
        // Each child takes the colour in its own way: the gradient as its fill, the flat drawable
        // as its colour.
        assertEquals(Color.GREEN, (children[1] as ColorDrawable).color)

        val checked = provider.getCheckedColorStateList("#FF0000", "#0000FF")!!
        assertEquals(Color.RED, checked.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        // The first colour is used in the checked state and the second in any other state.
        assertEquals(Color.BLUE, checked.getColorForState(intArrayOf(), 0))
        val enabled = provider.getEnabledDisabledColorStateList("#FF0000", "#0000FF")
        assertEquals(Color.RED, enabled.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        assertEquals(Color.BLUE, enabled.getColorForState(intArrayOf(), 0))

        val source = GradientDrawable().apply { setColor(Color.BLACK) }
        // Only the first and third colours are checked here, for the enabled state and the default
        // state.
        val states = provider.mutateDrawableEnabledDisabledStates(source, "#FF0000", null, "#808080", "#000000")
        states.state = intArrayOf(android.R.attr.state_enabled)
        assertEquals(Color.RED, (states.current as GradientDrawable).fill())
        states.state = intArrayOf()
        assertEquals(Color.parseColor("#808080"), (states.current as GradientDrawable).fill())
        // The states hold a mutated copy, so the source keeps its black fill.
        assertNotSame(source, states.current)
        assertEquals(Color.BLACK, source.fill())
    }
}
