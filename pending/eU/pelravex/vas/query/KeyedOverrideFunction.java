/*
 * Returns a fixed Long for one context and defers to a fallback function for every other context;
 * invoke tests the argument against the expected key through FragmentUnwrapper.matches.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;

import fragments.FragmentUnwrapper;
import functions.UnaryFunction;

public class KeyedOverrideFunction implements UnaryFunction<AppContext, Long> {
    private AppContext expectedKey;
    private Long matchValue;
    private UnaryFunction<? super AppContext, Long> fallback;

    public KeyedOverrideFunction(AppContext expectedKey, Long matchValue, UnaryFunction<? super AppContext, Long> fallback) {
        this.expectedKey = expectedKey;
        this.matchValue = matchValue;
        this.fallback = fallback;
    }

    public Long invoke(AppContext value) {
        // On a match, matchValue is returned as stored and fallback is not called, so a null
        // matchValue gives null for that key.
        return FragmentUnwrapper.matches(value, this.expectedKey) ? this.matchValue : this.fallback.invoke(value);
    }
}
