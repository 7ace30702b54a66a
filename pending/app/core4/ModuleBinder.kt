/*
 * Module body that registers five single-instance definitions: Labeled2, FeatureToggle, Resolver,
 * Tagged and AccessibilityUtils, each with no qualifier and no extra types. For each one it
 * fetches koin.definitions() and a fresh openView(false) value before building the Registration,
 * so each definition gets its own child value. Four factories are shared objects. The
 * AccessibilityUtils factory is a SessionProvider built around the root passed to this binder.
 */
package app.core4

internal class ModuleBinder(root: DefaultAccessibilityUtils) : (SessionState) -> Any? {

    private val root: AccessibilityUtils = root

    override fun invoke(koin: SessionState): Any? {
        val singleInstance = ModuleFactory2
        var parent = koin.definitions()
        var child = koin.openView(false)
        DefinitionRegistry.addDefinition(parent, Registration(
            parent,
            Labeled2::class,
            null,
            singleInstance,
            ProviderType.Single,
            emptyList(),
            child
        ))

        val featureToggle = FeatureToggleFactory
        parent = koin.definitions()
        child = koin.openView(false)
        DefinitionRegistry.addDefinition(parent, Registration(
            parent,
            FeatureToggle::class,
            null,
            featureToggle,
            ProviderType.Single,
            emptyList(),
            child
        ))

        val resolver = ResolverFactory
        parent = koin.definitions()
        child = koin.openView(false)
        DefinitionRegistry.addDefinition(parent, Registration(
            parent,
            Resolver::class,
            null,
            resolver,
            ProviderType.Single,
            emptyList(),
            child
        ))

        val tagged = TaggedFactory
        parent = koin.definitions()
        child = koin.openView(false)
        DefinitionRegistry.addDefinition(parent, Registration(
            parent,
            Tagged::class,
            null,
            tagged,
            ProviderType.Single,
            emptyList(),
            child
        ))

        // This is the only one of the five factories that holds state. The Wrapper it produces
        // wraps the root given to ModuleBinder's constructor.
        val sessionProvider = SessionProvider(root)
        parent = koin.definitions()
        child = koin.openView(false)
        DefinitionRegistry.addDefinition(parent, Registration(
            parent,
            AccessibilityUtils::class,
            null,
            sessionProvider,
            ProviderType.Single,
            emptyList(),
            child
        ))

        // The function type returns Any?, so Unit is returned to mark that registration is done.
        return Unit
    }
}
