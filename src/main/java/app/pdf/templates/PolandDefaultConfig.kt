package app.pdf.templates

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.binding.ValueProvider

/**
 * Poland's [ValueProvider].
 *
 * It is bound through Anvil in place of [ValueProvider.Default]. The value itself comes
 * from the interface's default implementation.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ValueProvider.Default::class]
)
/**
 * Declares no members, so any member added to ValueProvider without a default body must be
 * implemented here before this compiles.
 */
class PolandDefaultConfig : ValueProvider
