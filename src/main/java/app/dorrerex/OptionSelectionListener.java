/*
 * Callback that receives the set of options chosen for one form param.
 */
package app.dorrerex;

import java.util.Set;

public interface OptionSelectionListener<Param, Option> {

	public void onOptionsSelected(Param param, Set<Option> options);
}
