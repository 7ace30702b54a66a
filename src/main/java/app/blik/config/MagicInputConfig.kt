package app.blik.config

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import magic.config.InputConfig

/**
 * One app-scoped instance serves both InputConfig and InputConfig.Input; isOptional is always true.
 */
@AppScope
@ContributesBinding(AppScope::class, boundType = InputConfig::class)
@ContributesBinding(AppScope::class, boundType = InputConfig.Input::class)
class MagicInputConfig : InputConfig.Input, InputConfig {
    override val isOptional: Boolean = true
}
