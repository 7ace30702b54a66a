package unnamed;

import android.view.View;
import android.widget.TextView;

import pl.britero.britero24.R;

/**
 * A form symbol (a city, form or tax authority) as a list row: its name; a click reports the
 * symbol. It answers a search whose text its name contains, in any letter case.
 */
public class FormSymbolListItem extends AdapterItem {

	private final FormSymbolItem item;
	private final ItemClickListener2<FormSymbolItem> listener;

	public FormSymbolListItem(FormSymbolItem item, ItemClickListener2<FormSymbolItem> listener) {
		this.item = item;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.form_symbol_list_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(item.getName());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(item);
			}
		});
	}

	@Override
	public boolean matches(CharSequence query) {
		return item.getName() != null && item.getName().toLowerCase().contains(query.toString().toLowerCase());
	}
}
