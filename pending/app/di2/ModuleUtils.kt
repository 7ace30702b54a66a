package app.di2

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory as b_2
object ModuleUtils {
    /**
     * Takes list of modules and returns set of modules flattened, so all nested modules
     * become top level modules.
     */
    fun flattenModules(modules: List<ModuleDefinition>): Set<ModuleDefinition> {
        // A linked set keeps first-seen order and drops repeats by module id.
        val modulesSet = linkedSetOf<ModuleDefinition>()
        collectModules(modules, modulesSet)
        return modulesSet
    }

    private fun collectModules(
        moduleDefinitions: List<ModuleDefinition>,
        collectedModules: MutableSet<ModuleDefinition>
    ) {
        // Depth-first: each module is added before the modules it includes.
        moduleDefinitions.forEach {
            collectedModules.add(it)
            collectModules(it.includedModules, collectedModules)
        }
    }

    /**
     * Always throws, so callers never continue after this call.
     */
    fun throwOverrideError(factory: b_2<*>, mapping: String) {
        throw DefinitionOverrideException("Already existing definition for " + factory.beanDefinition + " at " + mapping)
    }
}
