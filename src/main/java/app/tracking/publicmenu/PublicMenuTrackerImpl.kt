/*
 * Binds PublicMenuTracker in app scope to a class that supplies only the tracker used by the
 * default trackAction.
 */
package app.tracking.publicmenu

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
public class PublicMenuTrackerImpl(override val trackerManager: AnalyticsTracker) :
    PublicMenuTracker
