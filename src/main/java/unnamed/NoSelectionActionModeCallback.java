package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import eu.pelravex.android.finance.view.PasswordView;

/**
 * Refuses the text selection menu of a password field (no cut, copy or paste) and keeps the cursor
 * at the end of the field.
 */
public class NoSelectionActionModeCallback implements ActionMode.Callback {

	private final PasswordView view;

	public NoSelectionActionModeCallback(PasswordView view) {
		this.view = view;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		view.setSelection(view.length());
	}
}
