package unnamed;

import android.view.View;
import android.widget.TextView;

import pl.britero.britero24.R;

/**
 * One phone number of a contact as a row; a tap hands the number itself to the listener. It answers
 * a search whose text the number contains.
 */
public class ContactNumberItem extends AdapterItem {

	private final String number;
	private final ItemClickListener2<String> listener;

	public ContactNumberItem(String number, ItemClickListener2<String> listener) {
		this.number = number;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.contact_number_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(number);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(number);
			}
		});
	}

	@Override
	public boolean matches(CharSequence query) {
		return number != null && number.contains(query);
	}
}
