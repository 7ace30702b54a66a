/*
 * Combines registered conditions with logical OR, and is itself a registry that accepts more
 * conditions.
 */
package search3;

import java.util.ArrayList;
import java.util.List;

public class CompositeCondition implements Condition, ConditionRegistry {
    private List<Condition> conditions = new ArrayList<>();

    @Override
    public void add(Condition condition) {
        this.conditions.add(condition);
    }

    @Override
    public boolean isSatisfied() {
        boolean result = false;
        for (Condition condition : this.conditions) {
            // Uses |= rather than ||, so every condition is evaluated; with none registered, the
            // result is false.
            result |= condition.isSatisfied();
        }
        return result;
    }
}
