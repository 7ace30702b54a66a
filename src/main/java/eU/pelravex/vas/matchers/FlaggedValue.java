/*
 * Immutable pair of a parameter value and a boolean flag; the flag is exposed as isSelected, so
 * EventFilters.flaggedFilter passes only instances built with flagged true.
 */
package eu.pelravex.vas.matchers;

public class FlaggedValue<P> implements ParamProvider<P>, Selectable {
    private P value;
    private boolean flagged;

    public FlaggedValue(P value, boolean flagged) {
        this.value = value;
        this.flagged = flagged;
    }

    @Override
    public P getParam() {
        return value;
    }

    @Override
    public boolean isSelected() {
        return flagged;
    }
}
