/*
 * A rule naming the levels it admits, LevelRegistry's fallback source.
 */
package eu.pelravex.vas.auth;

import java.util.Collection;

public interface Rule {
    Collection<Level> getLevels();
}
