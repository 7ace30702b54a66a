package app.collect;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A class to make it possible to encapsulate different strategies. A typical usage may be encapsulating behavior depending on given
 * enum value. For example instead of:
 *
 * <pre>
 *
 * public enum Color {
 *
 * 	RED, GREEN, BLUE;
 *
 * }
 *
 * public void haveSomeFun(Color color) {
 *
 * 	switch (color) {
 * 		case RED:
 * 			...
 * 			break;
 * 		case GREEN:
 * 			...
 * 			break;
 * 		case BLUE:
 * 			...
 * 			break;
 * 	}
 * }
 *
 * </pre>
 *
 * Use the following:
 *
 * <pre>
 * public interface ColorStrategy {
 *
 * 	void haveSomeFun();
 *
 * }
 *
 * public class RedColorStrategy implements ColorStrategy {
 *
 * 	@Override
 * 	public void haveSomeFun() {
 * 		...
 * 	}
 * }
 *
 * public class GreenColorStrategy implements ColorStrategy {
 *
 * 	@Override
 * 	public void haveSomeFun() {
 * 		...
 * 	}
 * }
 *
 * public class BlueColorStrategy implements ColorStrategy {
 *
 * 	@Override
 * 	public void haveSomeFun() {
 * 		...
 * 	}
 * }
 *
 * StrategyRegistry&lt;Color, ColorStrategy&gt; colorStrategyRegistry = new StrategyRegistry&lt;&gt;();
 * colorStrategyRegistry.addStrategy(Color.RED, new RedColorStrategy());
 * colorStrategyRegistry.addStrategy(Color.GREEN, new GreenColorStrategy());
 * colorStrategyRegistry.addStrategy(Color.BLUE, new BlueColorStrategy());
 *
 * ...
 * colorStrategyRegistry.getStrategy(Color.RED).haveSomeFun();
 * </pre>
 *
 * @param <K>
 *            key type
 * @param <S>
 *            strategy type
 */
public class StrategyRegistry<K, S> {

	/**
	 * Never null; the map-taking constructor replaces it with a copy of the given map.
	 */
	private Map<K, S> strategies = new HashMap<>();
	private S defaultStrategy;

	public S getStrategy(K k) {
		// Returns null for an unregistered key and ignores the default strategy.
		return strategies.get(k);
	}

	/**
	 * If there is no strategy for given key the passed in default will be
	 * returned
	 * 
	 * @param k
	 *            key
	 * @param defaultStrategy
	 *            default strategy
	 * @return strategy or passed in default
	 */
	public S getStrategy(K k, S defaultStrategy) {
		S s = getStrategy(k);
		// A key registered with a null strategy also yields the passed default.
		return s != null ? s : defaultStrategy;
	}

	public StrategyRegistry(S defaultStrategy) {
		this.defaultStrategy = defaultStrategy;
	}

	public StrategyRegistry(S defaultStrategy, Map<? extends K, ? extends S> strategies) {
		// Copies the map, so later changes to the argument do not affect this registry.
		this.strategies = new HashMap<>(strategies);
		this.defaultStrategy = defaultStrategy;
	}

	public StrategyRegistry() {
	}

	public final void addStrategy(K k, S s) {
		strategies.put(k, s);
	}

	public Collection<S> getAllStrategies() {
		return strategies.values();
	}

	public S getDefaultStrategy() {
		return defaultStrategy;
	}

	/**
	 * Returns the live map; changing it changes lookups, including routing in EventStrategyRouter.
	 */
	public Map<K, S> getStrategies() {
		return strategies;
	}

	/**
	 * @return given strategy or the default one if not specified
	 */
	public S getStrategyOrDefault(K k) {
		return getStrategy(k, defaultStrategy);
	}

	public boolean hasStrategy(K k) {
		// True even when the key maps to null, whereas getStrategy returns null for such a key.
		return strategies.containsKey(k);
	}

	public void setDefaultStrategy(S defaultStrategy) {
		this.defaultStrategy = defaultStrategy;
	}

}
