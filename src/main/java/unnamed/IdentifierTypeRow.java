/*
 * Binds one payer identifier into the identifier_type_row layout and forwards taps; it keeps the
 * inherited matches, so search never hides the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import pl.britero.britero24.R;

/**
 * A payer's identifier as a row: the type's name over the number; a click reports the identifier.
 */
public class IdentifierTypeRow extends ListItem {

	private final IdentifierType idType;
	private final ItemClickListener2<IdentifierType> listener;

	public IdentifierTypeRow(IdentifierType idType, ItemClickListener2<IdentifierType> listener) {
		this.idType = idType;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.identifier_type_row;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(idType.getTypeName());
		((TextView) view.findViewById(R.id.item_description)).setText(idType.getNumber());
		// The listener is replaced on every bind, so a reused view reports only the identifier it
		// was last bound to.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(idType);
			}
		});
	}
}
