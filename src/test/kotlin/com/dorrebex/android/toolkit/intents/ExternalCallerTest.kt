/*
 * Checks the fallback chain of callExternal. The caller starts the intent built from the parameter
 * and tries the fallback list when nothing resolves it. When nothing starts at all, it runs the
 * ifNotFound action. The activity builds the caller inside configureActivityLogic and counts
 * not-found calls. Each test starts the activity, registers handlers in the shadow package manager
 * as needed, and then executes the caller with an action no app handles.
 */
package com.dorrebex.android.toolkit.intents

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.toolkit.logic.ActivityLogicDependencies
import com.dorrebex.android.toolkit.logic.configureActivityLogic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val MISSING_ACTION = "com.dorrebex.test.NO_APP_HANDLES_THIS"
private const val FALLBACK_ACTION = "com.dorrebex.test.FALLBACK"

/**
 * A screen whose logic builds one external call: the intent made from the parameter, with one
 * fallback intent, and a counter for the case when no app takes either.
 */
class ExternalCallActivity : FragmentActivity() {

    lateinit var call: ExternalIntentActionBuilder.ExternalIntentCallerBuilder<String>
    var notFound = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivityLogic(savedInstanceState, ActivityLogicDependencies(this)) {
            call = callExternal(
                { action: String -> Intent(action) },
                { _: String -> listOf(Intent(FALLBACK_ACTION)) },
            ).ifNotFound { _: String -> notFound++ }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ExternalCallerTest {

    @Before
    fun onlyResolvableActivitiesStart() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // registered activity resolves, instead of recording it as started; that is what makes
        // MISSING_ACTION fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun `an intent no app handles is replaced by its fallback`() {
        val activity = Robolectric.buildActivity(ExternalCallActivity::class.java).setup().get()
        val handler = ComponentName("com.dorrebex.test", "FallbackActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(handler)
        // The filter needs CATEGORY_DEFAULT because implicit intents started as activities carry
        // that category, so a filter without it would not match the fallback.
        shadowOf(activity.packageManager).addIntentFilterForActivity(handler, IntentFilter(FALLBACK_ACTION).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        activity.call.execute(MISSING_ACTION)

        // The fallback was recorded as started for result, and since notFound stays 0 the
        // not-found action never ran.
        assertEquals(FALLBACK_ACTION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(0, activity.notFound)
    }

    @Test
    fun `when neither the intent nor a fallback can start, the not-found action runs`() {
        val activity = Robolectric.buildActivity(ExternalCallActivity::class.java).setup().get()

        activity.call.execute(MISSING_ACTION)

        assertEquals(1, activity.notFound)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
