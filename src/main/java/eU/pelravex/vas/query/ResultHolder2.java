/*
 * Collects exception-handling rules in one MatchingActionCreator: register adds a filter and
 * creator pair, and withDefault binds that rule set to a fallback creator through
 * ActionCreatorBinder.bind.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.action2.ActionCreatorBinder;
import eu.pelravex.vas.action2.MatchingActionCreator;
import eu.pelravex.vas.action2.WindowActionCreator;

public class ResultHolder2<Result, Err> extends ActionCreatorBinder implements FailureCallbackRegistry<Result, Err> {
    private MatchingActionCreator<Exception, Result, Err> result = new MatchingActionCreator();

    public void register(EventFilter<? super Exception> filter, WindowActionCreator<? super Exception, ? extends Result, ? extends Err> creator) {
        this.result.addRule(filter, creator);
    }

    public WindowActionCreator<? super Exception, ? extends Result, ? extends Err> withDefault(WindowActionCreator<? super Exception, ? extends Result, ? extends Err> creator) {
        // Every call passes the same rule object held by this instance, not a copy of the rules
        // registered so far.
        return bind(this.result, creator);
    }
}
