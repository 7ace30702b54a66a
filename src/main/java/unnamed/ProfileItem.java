/*
 * Shows one profile as a list row: bind fills the row layout with the profile's name and second
 * line and sends clicks anywhere on the row to the listener with that profile.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.finance.modules.profile.Profile;

import pl.britero.britero24.R;

/**
 * A profile as a row: its displayed name over its second line; a click reports the profile.
 */
public class ProfileItem extends ListItem {

	private final Profile profile;
	private final ItemClickListener2<Profile> listener;

	public ProfileItem(Profile profile, ItemClickListener2<Profile> listener) {
		this.profile = profile;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.profile_list_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(profile.getDisplayedName());
		TextView secondLine = (TextView) view.findViewById(R.id.item_description);
		secondLine.setText(profile.getSecondLine());
		// With no second line the view is hidden (GONE) so it takes no space, and a reused row
		// that gets a second line is made visible again.
		secondLine.setVisibility(profile.getSecondLine() == null ? View.GONE : View.VISIBLE);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(profile);
			}
		});
	}
}
