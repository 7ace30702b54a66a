package com.calnono.one.presentation.view.group

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The single-choice group of expandable options (SelectableContainerGroup with SelectableContainer children, as the
 * loan input screens lay them out): choosing an option unchecks the others, shows only its own body and reports a
 * valid choice; a tap on the header checks an option but never unchecks it; the chosen index is clamped into the
 * options; unchecking the chosen option leaves no choice and reports it invalid; options after the first get the
 * group's spacing.
 */
@RunWith(RobolectricTestRunner::class)
class SelectableContainerGroupTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val validity = mutableListOf<Boolean>()
    private val group = SelectableContainerGroup(
        context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.selectableContainerGroupSpacing, "8px").build()
    ).apply {
        setOnValidityStatusChangedListener(object : SelectableContainerGroup.ValidityStatusChangedListener {
            override fun onSelectionValidityChanged(isSelectionValid: Boolean) {
                validity += isSelectionValid
            }
        })
    }
    private val bodies = (0..2).map { TextView(context).apply { text = "body $it" } }
    private val options = bodies.map { body ->
        SelectableContainer(context, Robolectric.buildAttributeSet().build()).also {
            it.addView(body)
            group.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun tap(option: SelectableContainer) {
        val now = SystemClock.uptimeMillis()
        option.onTouch(option, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun choosingAnOptionUnchecksTheOthersAndShowsOnlyItsBody() {
        assertEquals(-1, group.getSelectedIndex())

        tap(options[1])
        tap(options[1])
        assertEquals(1, group.getSelectedIndex())
        assertSame(bodies[1], group.getSelectedBody())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), bodies.map { it.visibility })

        tap(options[2])
        assertFalse(options[1].isChecked())
        assertSame(options[2], group.getSelectedContainer())
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), bodies.map { it.visibility })
        assertEquals(listOf(true, true), validity)
    }

    @Test
    fun theIndexIsClampedAndUncheckingLeavesNoValidChoice() {
        group.setSelectedIndex(-4)
        assertEquals(0, group.getSelectedIndex())
        group.setSelectedIndex(9)
        assertEquals(2, group.getSelectedIndex())
        assertFalse(options[0].isChecked())

        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(group)
        options[2].setChecked(false)
        assertEquals(-1, group.getSelectedIndex())
        assertNull(group.getSelectedBody())
        assertEquals(listOf(true, true, false), validity)

        val margins = options.map { (it.layoutParams as LinearLayout.LayoutParams).topMargin }
        assertEquals(listOf(0, 8, 8), margins)
    }
}
