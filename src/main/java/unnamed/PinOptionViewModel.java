package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.britero.britero24.R;

/**
 * A choice of the password-change list as a row: its icon, title and description; a click runs
 * the choice's action.
 */
public class PinOptionViewModel extends SubmenuViewModel {

	private final int titleRes;
	private final int descriptionRes;
	private final int iconRes;
	private final View.OnClickListener action;

	public PinOptionViewModel(int titleRes, int descriptionRes, int iconRes, View.OnClickListener action) {
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
		this.iconRes = iconRes;
		this.action = action;
	}

	@Override
	public int getLayoutId() {
		return R.layout.pin_option_item;
	}

	@Override
	public void bind(View view) {
		((ImageView) view.findViewById(R.id.item_icon)).setImageResource(iconRes);
		((TextView) view.findViewById(R.id.item_label)).setText(titleRes);
		((TextView) view.findViewById(R.id.item_description)).setText(descriptionRes);
		view.setOnClickListener(action);
	}
}
