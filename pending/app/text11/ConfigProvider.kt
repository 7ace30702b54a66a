package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves ConfigSource from the root scope of the given component.
 */
class ConfigProvider(val component: KoinProvider) : Function0<ConfigSource> {
    override fun invoke(): ConfigSource =
        ServiceLookup.getRootScope(component).resolve(null, ConfigSource::class, null)
}
