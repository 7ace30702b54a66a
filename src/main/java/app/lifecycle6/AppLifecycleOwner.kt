/*
 * Binds LifecycleOwner in the app scope to one scoped class backed by ProcessLifecycleOwner, so
 * injected code observes the whole application.
 */
package app.lifecycle6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class AppLifecycleOwner @Inject constructor() : LifecycleOwner {
    // Exposes the lifecycle of the whole application process
    override val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
}
