package app.di2

import app.util2.CommonUtils
import app.value.NamedValue
import di.koin.createKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.InstanceFactory as b_2
/**
 * Builder class for module definitions, that allows to configure own Koin module
 * that may contain some definitions.
 * When we create new instance of this class, we automatically get the id, which
 * cannot be changed and cannot be null.
 */
class ModuleDefinition(
    val createdAtStart: Boolean = false
) {
    /**
     * Single factories are kept apart from keyed factories and are not deduplicated by key.
     */
    val singleFactories = hashSetOf<SingleInstanceFactory<*>>()
    /**
     * Keyed by the string from createKey; putting the same key again replaces the earlier factory.
     */
    val factories = hashMapOf<String, b_2<*>>()
    val scopes = hashSetOf<NamedValue>()
    val includedModules = arrayListOf<ModuleDefinition>()

    /**
     * equals and hashCode use only this random id, so equal contents never make two definitions
     * equal.
     */
    private val moduleId = CommonUtils.randomId()

    fun addModules(moduleClasses: Collection<ModuleDefinition>) {
        includedModules.addAll(moduleClasses)
    }

    fun registerFactory(instanceFactory: b_2<*>) {
        val key = with(instanceFactory.b()) { createKey(b(), c(), d()) }
        putFactory(key, instanceFactory)
    }

    fun addSingleFactory(instanceFactory: SingleInstanceFactory<*>) {
        singleFactories.add(instanceFactory)
    }

    fun putFactory(
        mapping: String,
        factory: b_2<*>
    ) {
        factories[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ModuleDefinition::class != other::class) return false

        other as ModuleDefinition

        if (moduleId != other.moduleId) return false

        return true
    }

    override fun hashCode(): Int = moduleId.hashCode()
}
