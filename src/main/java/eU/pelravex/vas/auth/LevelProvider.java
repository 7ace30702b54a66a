/*
 * Supplies the current access level, as AuthSessionImpl and CombinedLevels do.
 */
package eu.pelravex.vas.auth;

public interface LevelProvider {
    Level getLevel();
}
