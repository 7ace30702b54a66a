/*
 * Dagger factory for InteractionObjectStateManager that keeps a provider of
 * IInteractionEventAggregator. On each get it asks the provider for an aggregator and passes it to
 * createState, which constructs the manager. The static create wraps a provider exactly as the
 * constructor does, and createState can be called directly when an aggregator is already at hand.
 */
package interaction.state;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import javax.inject.Provider;

public final class InteractionStateFactory implements Factory<InteractionObjectStateManager> {

    public InteractionStateFactory(Provider<IInteractionEventAggregator> aggregatorProvider) {
        this.aggregatorProvider = aggregatorProvider;
    }

    public static InteractionStateFactory create(Provider<IInteractionEventAggregator> aggregatorProvider) {
        return new InteractionStateFactory(aggregatorProvider);
    }

    public static InteractionObjectStateManager createState(IInteractionEventAggregator eventAggregator) {
        return new InteractionObjectStateManager(eventAggregator);
    }

    @Override
    public InteractionObjectStateManager get() {
        // Nothing is cached here: each call consults the provider again and builds a new manager.
        return createState(aggregatorProvider.get());
    }

    private final Provider<IInteractionEventAggregator> aggregatorProvider;
}
