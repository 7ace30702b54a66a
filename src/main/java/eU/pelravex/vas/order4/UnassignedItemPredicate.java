/*
 * Event filter over parameter groups that accepts when the current selection is unassigned. It
 * reads the selected group/option pair from an accessor on each call, and passes when nothing is
 * selected or when the groups hold no matching option.
 */
package eu.pelravex.vas.order4;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;

public final class UnassignedItemPredicate implements EventFilter<DataCollection<ParamGroup>> {

    private final ValueAccessor<Optional<Pair2<ParamGroup, ParamOption>>> valueSource;

    public UnassignedItemPredicate(ValueAccessor<Optional<Pair2<ParamGroup, ParamOption>>> valueSource) {
        this.valueSource = valueSource;
    }

    @Override
    public boolean accepts(DataCollection<ParamGroup> paramGroups) {
        Optional<Pair2<ParamGroup, ParamOption>> paramGroupOptionPair2 = valueSource.getValue();
        // A missing pair, or a pair without an option, counts as unassigned and is accepted.
        if (!paramGroupOptionPair2.isPresent()) {
            return true;
        }
        ParamOption currentOption = paramGroupOptionPair2.orElseThrow().second;
        if (currentOption == null) {
            return true;
        }
        // Rejects only when the selected option is found among the given groups.
        return !OptionLookupKt.hasMatchingOption(paramGroups, currentOption);
    }
}
