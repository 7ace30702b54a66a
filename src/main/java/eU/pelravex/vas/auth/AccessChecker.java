/*
 * Maps a RuleSet to a NetworkResult that tells whether the current access level is enough,
 * returning null when it is. resolveLevel finds the least level that would satisfy every rule. map
 * then turns that level into a 403 or 401 status.
 */
package eu.pelravex.vas.auth;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import operation.binding.ErrorMapper;

public class AccessChecker implements ErrorMapper<RuleSet, NetworkResult> {

    private final AccessSource source;

    public AccessChecker(AccessSource source) {
        this.source = source;
    }

    private Level currentLevel() {
        return source.getLevel();
    }

    /**
     * For each rule whose allowed levels are non-empty and exclude the current level, take the
     * lowest allowed level not below current, then keep the highest of these. Example: current
     * ANONYMOUS, rules {REGISTERED, AUTHENTICATED} and {AUTHENTICATED} give REGISTERED and
     * AUTHENTICATED, so AUTHENTICATED is returned.
     */
    private Level resolveLevel(RuleSet rules) {
        Level current = currentLevel();
        List<Level> required = new LinkedList<>();
        for (Rule rule : rules.getRules()) {
            Collection<Level> levels = source.levelsFor(rule);
            if (!levels.isEmpty() && !levels.contains(current)) {
                required.add(Level.lowestAtLeast(levels, current));
            }
        }
        if (required.isEmpty()) {
            return null;
        }
        Level highest = Level.highest(required);
        return highest.isAbove(current) ? highest : null;
    }

    @Override
    public NetworkResult map(RuleSet rules) {
        Level level = resolveLevel(rules);
        if (level == null) {
            return null;
        } else if (level == Level.ANONYMOUS || (level == Level.REGISTERED && currentLevel() == Level.GUEST)) {
            return NetworkResultImpl.ofStatus(HttpURLConnection.HTTP_FORBIDDEN);
        } else if (level.isAbove(Level.ANONYMOUS)) {
            return NetworkResultImpl.ofStatus(HttpURLConnection.HTTP_UNAUTHORIZED);
        } else {
            return null;
        }
    }
}
