package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrebex.modules.cards.model.debit.DebitCard;

import pl.britero.britero24.R;

/**
 * A debit card as a row: its name, number and status. It answers a search whose text its name or
 * number contains, in any letter case.
 */
public class DebitCardItem extends AdapterItem {

	private final RepositoryEnvironment windowHelper;
	private final Context context;
	private final DebitCard debitCard;

	public DebitCardItem(RepositoryEnvironment windowHelper, Context context, DebitCard debitCard) {
		this.windowHelper = windowHelper;
		this.context = context;
		this.debitCard = debitCard;
	}

	@Override
	public int getLayoutId() {
		return R.layout.debit_card_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(debitCard.getCardName());
		((TextView) view.findViewById(R.id.item_description)).setText(debitCard.getCardNumber());
		((TextView) view.findViewById(R.id.item_status)).setText(debitCard.getCardStatusDescription());
	}

	@Override
	public boolean matches(CharSequence query) {
		String text = query.toString().toLowerCase();
		return (debitCard.getCardName() != null && debitCard.getCardName().toLowerCase().contains(text))
				|| (debitCard.getCardNumber() != null && debitCard.getCardNumber().toLowerCase().contains(text));
	}
}
