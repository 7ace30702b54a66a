/*
 * Wires security, attestation, payment and many helper components into the session's registry when
 * invoked with a SessionState. Each block fetches the registry from the session afresh and
 * registers one ComponentDefinition. A definition pairs a component class with the provider that
 * builds it and a RegistrationMode, plus a null third argument, an empty list and options from
 * createOptions(false). Four providers are built from the injected securityApi at invoke time; all
 * others are passed in as is. Registration runs top to bottom in a single call.
 */
package app.core4

import pl.tallatia.module.security.api.SecurityApiFacade

/**
 * Implements (SessionState) -> Unit so an instance can be handed over as a plain function value.
 * The securityApi it holds reaches only the four provider builders that take it.
 */
internal class AuthModuleInit(private val securityApi: SecurityApiFacade) : (SessionState) -> Unit {
    /**
     * Makes twenty-seven register calls and returns nothing. An exception thrown by register or by
     * a provider builder stops the remaining registrations, since nothing here catches it.
     */
    override fun invoke(session: SessionState) {
        // PreferenceSource gets a provider freshly built from securityApi and is registered in
        // Factory mode. The null third argument and the empty list are the same for every entry
        // below.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    PreferenceSource::class,
                    null,
                    securityAnalyzerFactory(securityApi),
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // Passes RegistrationApiProvider as is, rather than building a provider from securityApi.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    RegistrationApiFactory::class,
                    null,
                    RegistrationApiProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // Labeled starts the run of six Single-mode entries that ends with PaymentFlow. Its
        // provider, like the next one, is built from securityApi.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    Labeled::class,
                    null,
                    securityModuleFactory(securityApi),
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    Repository::class,
                    null,
                    securityBindingFactory(securityApi),
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // AppConfig and SchedulerTransformer take SecurityPipelineFactory and PairServiceFactory
        // as is, with no facade.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    AppConfig::class,
                    null,
                    SecurityPipelineFactory,
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    SchedulerTransformer::class,
                    null,
                    PairServiceFactory,
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // AttestationFlow is the type whose attest method ProviderCallLambda invokes. Its
        // provider, the last one built from securityApi, comes from serviceAssembler.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    AttestationFlow::class,
                    null,
                    serviceAssembler(securityApi),
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // PaymentFlow is the type SessionProviderLambda calls executeCheckout on. It closes the
        // Single-mode run, and every later entry uses Factory mode with a provider passed as is.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    PaymentFlow::class,
                    null,
                    TripleServiceFactory,
                    RegistrationMode.Single,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    PlaceholderC::class,
                    null,
                    PlaceholderCProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // EmptyMarker3 is the class ResolveRepositoryLambda asks ResponseObject to resolve; here
        // it is bound to PlaceholderFactoryA.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyMarker3::class,
                    null,
                    PlaceholderFactoryA,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyMarker::class,
                    null,
                    PlaceholderFactoryB,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    PlaceholderB::class,
                    null,
                    PlaceholderFactoryC,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderB2::class,
                    null,
                    PlaceholderFactoryD,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    Defaults2::class,
                    null,
                    PlaceholderFactoryE,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // The lettered placeholder factories A to J follow source order, from EmptyMarker3 through
        // EmptyHolderC; SecurityComponent takes F.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    SecurityComponent::class,
                    null,
                    PlaceholderFactoryF,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderA::class,
                    null,
                    PlaceholderFactoryG,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderB::class,
                    null,
                    PlaceholderFactoryH,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    Constants::class,
                    null,
                    PlaceholderFactoryI,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderC::class,
                    null,
                    PlaceholderFactoryJ,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // From EmptyMarker5 on, each class is bound to a provider with its own name rather than a
        // lettered one.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyMarker5::class,
                    null,
                    EmptyStateFactory,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderE::class,
                    null,
                    DefaultUtilsFactory,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    SecurityMarkerA::class,
                    null,
                    LoggerFactory,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyMarker4::class,
                    null,
                    EmptyMarker4Provider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    SecurityHolder::class,
                    null,
                    SecurityHolderProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    EmptyHolderD::class,
                    null,
                    EmptyHolderDProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    SecurityState::class,
                    null,
                    SecurityStateProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }

        // ProtocolMarker is registered last; a block added after it would be registered after all
        // the others.
        session.getRegistry().let { registry ->
            registry.register(
                ComponentDefinition(
                    registry,
                    ProtocolMarker::class,
                    null,
                    ProtocolMarkerProvider,
                    RegistrationMode.Factory,
                    emptyList(),
                    session.createOptions(false),
                ),
            )
        }
    }
}
