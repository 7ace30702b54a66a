/*
 * Fixed record of a condition string, a Decission outcome, a label and a target Operand; only
 * outcome and target are exposed, and nothing can be changed after construction.
 */
package app.expression3;

import com.belrinia.spain.mobility.android.expression_engine.common.models.type.Decission;

public class DecisionRule {
    private Decission outcome;
    private String label;
    private Operand target;
    private String condition;

    public DecisionRule(String condition, Decission outcome, String label, Operand target) {
        this.condition = condition;
        this.outcome = outcome;
        this.label = label;
        this.target = target;
    }

    public Decission getOutcome() {
        return outcome;
    }

    public Operand getTarget() {
        return target;
    }
}
