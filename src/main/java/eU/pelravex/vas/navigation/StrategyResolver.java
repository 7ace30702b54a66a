/*
 * Chooses a resolver strategy from the tags in the shop settings and lets that strategy build the
 * navigator.
 */
package eu.pelravex.vas.navigation;

import app.collect.StrategyRegistry;

import eu.pelravex.vas.context.ShopSettings;

public class StrategyResolver implements ResolverStrategy {

	private StrategyRegistry<String, ResolverStrategy> strategies;

	public StrategyResolver(StrategyRegistry<String, ResolverStrategy> strategies) {
		this.strategies = strategies;
	}

	@Override
	public ScreenNavigator resolve(ScreenNavigator defaultResolver, ShopSettings settings) {
		ResolverStrategy strategy = null;
		// Tags are tried in order and the first with a registered strategy wins. With no tags or
		// no match, the registry's default strategy is used.
		for (String tag : settings.getEmbAppTags()) {
			strategy = strategies.getStrategy(tag);
			if (strategy != null) {
				break;
			}
		}
		if (strategy == null) {
			strategy = strategies.getDefaultStrategy();
		}
		return strategy.resolve(defaultResolver, settings);
	}
}
