/*
 * Checks configureActivityLogic from an activity. The setup block runs in onCreate with the
 * activity as its context and reports through isFirstRun whether this is a fresh start. It also
 * queues a text fill that ends up in the activity's view. A recreated activity is a new instance
 * whose setup sees a run that is not the first.
 */
package com.dorrebex.android.toolkit.logic

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An activity that configures its logic the way toolkit screens do: the logic's setup collects
 * actions in the InitializerHelper and they run once the activity is created.
 */
class LogicTestActivity : FragmentActivity() {

    val titleId = View.generateViewId()
    /**
     * Each instance starts with an empty list, so a recreated activity's list holds only its own
     * setup's result.
     */
    val setups = ArrayList<Boolean>()
    var logicContext: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title view is in place before the logic is configured, so the fill queued by
        // addTextFill has a view with titleId to write to.
        setContentView(FrameLayout(this).apply { addView(TextView(context).apply { id = titleId }) })
        configureActivityLogic(savedInstanceState, ActivityLogicDependencies(this)) { helper ->
            setups += helper.isFirstRun()
            logicContext = context
            helper.addTextFill(titleId, "Logic ready")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ActivityLogicTest {

    @Test
    fun `logic set up by the activity fills its view once the activity is created`() {
        val activity = Robolectric.buildActivity(LogicTestActivity::class.java).setup().get()

        assertEquals(listOf(true), activity.setups)
        assertSame(activity, activity.logicContext)
        assertEquals("Logic ready", activity.findViewById<TextView>(activity.titleId).text.toString())
    }

    @Test
    fun `a recreated activity sets its logic up again as not the first run`() {
        val controller = Robolectric.buildActivity(LogicTestActivity::class.java).setup()

        // recreate() saves state, destroys the activity and builds a new instance from that state,
        // so recreated.setups holds only the second setup.
        val recreated = controller.recreate().get()

        assertEquals(listOf(false), recreated.setups)
    }
}
