/*
 * Chooses among several window action creators by the parameter that the built action later
 * receives. Rules are kept in insertion order. createAction builds one action per rule and one
 * from the default creator, all with the same callback and call type. It then puts them into a
 * Match dispatcher, whose action picks a branch for each parameter.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;

import common.LabelValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchingActionCreator<P, T, E> implements WindowActionCreator<P, T, E> {
    private WindowActionCreator<? super P, ? extends T, ? extends E> defaultCreator;
    private List<LabelValue<EventFilter<? super P>, WindowActionCreator<? super P, ? extends T, ? extends E>>> rules = new ArrayList<>();

    @Override
    public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super E> callback, int type) {
        Match matchDispatcher = new Match<>();
        Iterator ruleIterator = this.rules.iterator();

        while (ruleIterator.hasNext()) {
            LabelValue<EventFilter<? super P>, WindowActionCreator<? super P, ? extends T, ? extends E>> rule = (LabelValue) ruleIterator.next();
            matchDispatcher.when((EventFilter) rule.label).then(((WindowActionCreator) rule.value).createAction(callback, type));
        }

        // setDefault must be called before createAction, because the default creator is used here
        // without a null check.
        matchDispatcher.setDefault(this.defaultCreator.createAction(callback, type));
        return ActionCallbacks.fromMatch(matchDispatcher);
    }

    public void addRule(EventFilter<? super P> firstResult, WindowActionCreator<? super P, ? extends T, ? extends E> handlerCallback) {
        this.rules.add(LabelValue.of(firstResult, handlerCallback));
    }

    public void setDefault(WindowActionCreator<? super P, ? extends T, ? extends E> action) {
        this.defaultCreator = action;
    }
}
