/*
 * Composite rule that runs its rules in the order they were added and returns the first failure.
 */
package app.validation3;

import java.util.ArrayList;
import java.util.List;

/**
 * Kompozyt zestawow regol walidacji
 *
 */

public class RuleChain<V> implements Validator2<V> {

    private List<Validator2<? super V>> rules = new ArrayList<Validator2<? super V>>();

    /* (non-Javadoc)
     * @see app.validation3.Validator2#validate(java.lang.Object)
     */
    @Override
    public Validity validate(V input) {
        // Later rules never run after a failure; an empty chain is valid.
        for (Validator2<? super V> item : rules) {
            Validity result = item.validate(input);
            if (!result.isValid()) {
                return result;
            }
        }
        return Validity.VALID;
    }

    /**
     * Lets subclasses tell an empty chain apart from one whose rules all passed.
     */
    protected boolean hasNoRules() {
        return rules.isEmpty();
    }

    /**
     * Dopisuje kolejna regule walidacji
     */
    public void addRule(Validator2<? super V> rule) {
        rules.add(rule);
    }
}
