/*
 * Progress source whose isComplete always reads false; Anvil binds it as the app-scoped
 * NorteToSource.
 */
package norteto.progress

import app.norteto.progress.NorteToSource
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class NorteToProgressImpl : NorteToSource {
    override val isComplete: Boolean
        get() = false
}
