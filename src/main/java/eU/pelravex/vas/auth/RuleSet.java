/*
 * A group of rules that AccessChecker checks together in one call.
 */
package eu.pelravex.vas.auth;

import java.util.Collection;

public interface RuleSet {
    Collection<? extends Rule> getRules();
}
