/*
 * AccessSource built from two parts: getLevel asks the LevelProvider and levelsFor asks the
 * RuleLevels, so the current level and rule lookups can come from separate objects.
 */
package eu.pelravex.vas.auth;

import java.util.Collection;

public class CombinedLevels implements AccessSource {

    private LevelProvider levelSource;
    private RuleLevels ruleLookup;

    public CombinedLevels(LevelProvider levelSource, RuleLevels ruleLookup) {
        this.levelSource = levelSource;
        this.ruleLookup = ruleLookup;
    }

    @Override
    public Collection<Level> levelsFor(Rule rule) {
        return ruleLookup.levelsFor(rule);
    }

    @Override
    public Level getLevel() {
        return levelSource.getLevel();
    }
}
