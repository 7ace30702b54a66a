/*
 * An Action that, when performed, reads the current id and filters from its FilterSource and
 * starts filter selection through the FilterLauncher.
 */
package filters;

import actions.Action;

public class AmountAndRecipientAction implements Action {
	private FilterLauncher launcher;
	private FilterSource source;
	
	public AmountAndRecipientAction(FilterLauncher launcher, FilterSource source) {
		this.launcher = launcher;
		this.source = source;
	}

	@Override
	public void perform() {
		launcher.launch(source.getId(), source.getFilters());
	}

}
