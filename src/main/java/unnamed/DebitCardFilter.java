/*
 * Walks the package's debit-card table and keeps, in table order, the cards whose account id
 * equals the given one. A null account id gives an empty list, and each entry is cast to
 * DebitCard.
 */
package unnamed;

import com.dorrebex.modules.cards.model.debit.DebitCard;
import com.dorrebex.modules.cards.model.debit.DebitCardPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The debit cards of one account.
 */
public final class DebitCardFilter {

	private DebitCardFilter() {
	}

	public static List<DebitCard> filterByAccount(DebitCardPackage debitCardPackage, String accountId) {
		List<DebitCard> cards = new ArrayList<DebitCard>();
		for (Object entry : debitCardPackage.getDebitCardTable()) {
			DebitCard card = (DebitCard) entry;
			if (accountId != null && accountId.equals(card.getAccountID())) {
				cards.add(card);
			}
		}
		return cards;
	}
}
