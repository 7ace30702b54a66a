/*
 * Holds two string providers and calls the matching provider on each get. Nothing is cached, so
 * the values can change between calls.
 */
package eu.pelravex.vas.staticcache;

import javax.inject.Provider;

public class StringSourcePair {
	private Provider<String> firstSource;
	private Provider<String> secondSource;

	public StringSourcePair(Provider<String> firstSource, Provider<String> secondSource) {
		this.firstSource = firstSource;
		this.secondSource = secondSource;
	}

	public String getFirstSource() {
		return firstSource.get();
	}

	public String getSecondSource() {
		return secondSource.get();
	}

}
