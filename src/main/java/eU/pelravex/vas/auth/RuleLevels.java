/*
 * Maps a rule to the access levels that satisfy it.
 */
package eu.pelravex.vas.auth;

import java.util.Collection;

public interface RuleLevels {
    Collection<Level> levelsFor(Rule rule);
}
