/*
 * Sets the access level, as AuthOnSuccess does after checked results.
 */
package eu.pelravex.vas.auth;

public interface LevelSetter {

    void setLevel(Level level);
}
