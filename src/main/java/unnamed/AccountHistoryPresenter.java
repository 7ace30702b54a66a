package unnamed;

import android.os.Bundle;

/**
 * The account history of the plain (non-application) history window: the account's rows as
 * AccountHistoryModel gives them. Each request for the rows marks a reset as pending; the window
 * resets the model once the answer is shown: the search narrowing is dropped, so a refreshed list
 * starts from all its rows (a reading of the names: nothing else shows what reset undoes).
 */
public class AccountHistoryPresenter extends AccountHistoryModel {

	private boolean resetPending;

	public AccountHistoryPresenter(Bundle parameters) {
		super(parameters);
	}

	@Override
	public void reload() throws Exception {
		resetPending = true;
		super.reload();
	}

	public boolean isResetPending() {
		return resetPending;
	}

	public void setResetPending(boolean resetPending) {
		this.resetPending = resetPending;
	}

	/**
	 * Drops the search query the rows were narrowed by.
	 */
	public void reset() {
		setSearchQuery(null);
	}
}
