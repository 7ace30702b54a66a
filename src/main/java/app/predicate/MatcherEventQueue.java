/*
 * Dispatches each event to every registered action whose paired Kotlin test function returns true
 * for it, in the order getMatchers yields the pairs.
 */
package app.predicate;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.BaseEventQueue;

import kotlin.Pair;

public class MatcherEventQueue<Condition> extends BaseEventQueue<ValueAction<? super Condition>, Condition> implements ValueAction<Condition> {

	@Override
	public void execute(Condition eventObject) {
		for (Pair matcher : getMatchers()) {
			if ((Boolean) ((kotlin.jvm.functions.Function1) matcher.getFirst()).invoke(eventObject)) {
				((ValueAction) matcher.getSecond()).execute(eventObject);
			}
		}
	}

}
