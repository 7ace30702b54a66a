/*
 * Adapts a Clearable to VoidAction: each execute calls clear on the target given at construction.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.matchers.Clearable;

public class ClearAction implements VoidAction {

	private Clearable target;

	public ClearAction(Clearable target) {
		this.target = target;
	}

	@Override
	public void execute() {
		target.clear();
	}
}
