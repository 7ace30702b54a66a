/*
 * When run, binds each value named in the map with the manager's default rule, passing the map's
 * flag as the optional argument.
 */
package app.validation3;

import com.dorrebex.android.base.interfaces.VoidAction;
import kotlin.jvm.functions.Function0;

import java.util.Map;

/**
 * Przypisuje domyslne walidatory dla wartosci wskazanych w mapie
 *
 */

public class EnabledBinder implements VoidAction {

	private ValidationManager manager;

	private Map<Function0<? extends BoundValue>, Boolean> bindings;

	public EnabledBinder(ValidationManager accountList, Map<Function0<? extends BoundValue>, Boolean> valueMap) {
		manager = accountList;
		bindings = valueMap;
	}

	@Override
	public void execute() {
		for (Map.Entry<Function0<? extends BoundValue>, Boolean> binding : bindings.entrySet()) {
			// The supplier is called on each run, not at construction, so values created after
			// this binder was made are still found.
			BoundValue spinner = binding.getKey().invoke();
			manager.bindWithDefault(spinner, binding.getValue());
		}
	}
}
