package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.cards.model.CardKind;
import com.dorrebex.modules.common.model.PageDescriptor;

/**
 * The application's blocked-transactions list of one card: the card's rows as
 * CardBlockedTransactionPresenter gives them, and the card they belong to as the page descriptor's
 * subtitle names it.
 */
public class CardBlockedPresenter extends CardBlockedTransactionPresenter {

	public CardBlockedPresenter(String cardId, CardKind cardKind, Bundle parameters) {
		super(cardId, cardKind, parameters);
	}

	/**
	 * The card the rows belong to; null until the page descriptor with a subtitle came.
	 */
	public CardInfo getCardInfo() {
		PageDescriptor descriptor = getPageDescriptor();
		if (descriptor == null || descriptor.getWindowSubTitle() == null) {
			return null;
		}
		return new CardInfo(descriptor.getWindowSubTitle().toString());
	}

	/**
	 * The card as the list names it.
	 */
	public static class CardInfo {

		private final String displayText;

		public CardInfo(String displayText) {
			this.displayText = displayText;
		}

		public String getDisplayText() {
			return displayText;
		}
	}
}
