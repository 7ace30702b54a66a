/*
 * Redraws the profile window's list rows when a repository step result arrives, by telling the
 * list's adapter that its data changed.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.profiles.BriteroProfileFragment;

/**
 * A step on the profile list's repository: the list's rows are drawn again.
 */
public class ProfileRefreshEvent extends BaseStepHandler {

	private final BriteroProfileFragment window;

	public ProfileRefreshEvent(BriteroProfileFragment window) {
		this.window = window;
	}

	@Override
	public void onStepResult(StepResult stepResult) {
		View view = window.getView();
		// With no view yet or any more, or no list or adapter, nothing is redrawn.
		RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.profile_list);
		if (list != null && list.getAdapter() != null) {
			list.getAdapter().notifyDataSetChanged();
		}
	}
}
