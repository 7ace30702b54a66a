/*
 * Looks up each rule's allowed levels in a map and falls back to the rule's own getLevels when the
 * map has no entry for it.
 */
package eu.pelravex.vas.auth;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelRegistry implements RuleLevels {

    private Map<Rule, List<Level>> levelsByRule = new HashMap<>();

    @Override
    public Collection<Level> levelsFor(Rule rule) {
        Collection<Level> result = levelsByRule.get(rule);
        if (result == null) return (rule.getLevels());
        return result;
    }
}
