/*
 * Combines the activity, animation and lifecycle-notifier provider interfaces into the one
 * receiver type that showTopOverview extends.
 */
package com.dorrebex.android.toolkit.topoverview

import com.dorrebex.android.toolkit.ActivityProvider
import com.dorrebex.android.toolkit.animation.SafeAnimationProvider
import com.dorrebex.android.toolkit.lifecycle.SafeLifecycleNotifierProvider

public interface TopOverviewApi :
  ActivityProvider, SafeAnimationProvider, SafeLifecycleNotifierProvider {
}
