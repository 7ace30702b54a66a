package di.koin

import app.di2.ModuleDefinition
import org.koin.core.instance.InstanceFactory as b_2
/**
 * Defines a factory and its module.
 */
data class KoinDefinition<R>(
    val module: ModuleDefinition,
    val factory: b_2<R>,
)
