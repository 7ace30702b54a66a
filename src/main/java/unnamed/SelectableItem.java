package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.britero.britero24.R;

/**
 * An entry of a finder window as a row: its name, description and a tick for whether it is chosen;
 * a click hands the entry to the window, and the tick then shows the entry's state. It answers a
 * search whose text its name contains, in any letter case.
 */
public class SelectableItem extends RecyclerItem {

	private final AccountItem2 item;
	private final ItemClickListener2<AccountItem2> listener;

	public SelectableItem(AccountItem2 item, ItemClickListener2<AccountItem2> listener) {
		this.item = item;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.finder_selectable_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(item.getName());
		TextView description = (TextView) view.findViewById(R.id.item_description);
		description.setText(item.getDescription());
		description.setVisibility(item.getDescription() == null ? View.GONE : View.VISIBLE);
		final CheckBox check = (CheckBox) view.findViewById(R.id.item_check);
		check.setChecked(item.isSelected());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(item);
				check.setChecked(item.isSelected());
			}
		});
	}

	@Override
	public boolean matches(CharSequence query) {
		return item.getName() != null && item.getName().toLowerCase().contains(query.toString().toLowerCase());
	}
}
