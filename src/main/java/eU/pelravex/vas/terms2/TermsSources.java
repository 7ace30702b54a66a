/*
 * Holds the shared terms filter used by TermsBaseActivity and TermsListFragment. loadTerms builds
 * a DataCollection filter from an or-predicate, so a term passes when grantedPerValueFilter
 * accepts it or when enabledFilter rejects it.
 */
package eu.pelravex.vas.terms2;

import app.collections3.CollectionPredicates;
import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.terms.TermsAcceptance;

public final class TermsSources {

	static EventFilter<DataCollection<TermsAcceptance>> loadTerms() {
		return CollectionPredicates.dataCollectionFilter(
				Predicates.<TermsAcceptance>toOrPredicate(EventFilters.grantedPerValueFilter())
						.addPredicate(Predicates.notPredicate(EventFilters.enabledFilter())));
	}

}
