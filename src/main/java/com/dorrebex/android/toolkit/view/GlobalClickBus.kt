/*
 * One process-wide event dispatcher whose events pair a View with an optional value.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.logic.event.SimpleEventDispatcher

object GlobalClickBus: SimpleEventDispatcher<Pair<View, Any?>>()
