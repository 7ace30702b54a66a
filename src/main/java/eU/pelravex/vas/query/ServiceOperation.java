/*
 * Combines the rule, validator, request, item-list and composite contracts into one service
 * operation type that adds a validity check.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.auth.RuleSet;
import eu.pelravex.vas.paging.HasItemList;

public interface ServiceOperation<Result, Service> extends RuleSet, ValidatorProvider, ServiceRequest<Result, Service>, HasItemList, CompositeContract {


    boolean isValid();
}
