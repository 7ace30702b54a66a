/*
 * Binds this class, which has no members, as the ActivityLifecycleAction for AppScope, with one
 * instance per scope.
 */
package misania

import injection.config.AppScope
import app.lifecycle3.ActivityLifecycleAction
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class ActivityLifecycleDelegate : ActivityLifecycleAction
