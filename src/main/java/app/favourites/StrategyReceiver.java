/*
 * Sends each received value to the strategy registered for the mode fixed at construction, falling
 * back to the default strategy. If the lookup returns null, the value is dropped.
 */
package app.favourites;

import app.collect.StrategyRegistry;

import eu.pelravex.vas.context.ContextParamMode;

class StrategyReceiver<T> extends StrategyRegistry<ContextParamMode, ResultReceiver2<? super T>>
        implements ResultReceiver2<T> {

    private ContextParamMode paramsType;

    public StrategyReceiver(ContextParamMode strategyKey) {
        super();
        this.paramsType = strategyKey;
    }

    @Override
    public void receive(T param) {
        ResultReceiver2<? super T> strategy = getStrategyOrDefault(paramsType);
        if (strategy != null) {
            strategy.receive(param);
        }
    }

}
