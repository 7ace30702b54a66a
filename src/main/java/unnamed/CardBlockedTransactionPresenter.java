package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.cards.model.CardKind;
import com.dorrebex.modules.cards.model.credit.blockedtransaction.CardBlockedTransactionPackage;

/**
 * One card's blocked transactions: the rows of the card blocked-transactions package (CB) for the
 * card the window is opened with, with its page descriptor.
 */
public class CardBlockedTransactionPresenter extends PackageListModel<CardBlockedTransactionPackage> implements FragmentParams {

	private final String cardId;
	private final CardKind cardKind;

	public CardBlockedTransactionPresenter(String cardId, CardKind cardKind, Bundle parameters) {
		super(parameters, CardBlockedTransactionPackage.NAME, CardBlockedTransactionPackage.class);
		this.cardId = cardId;
		this.cardKind = cardKind;
	}

	public String getCardId() {
		return cardId;
	}

	public CardKind getCardKind() {
		return cardKind;
	}

	@Override
	protected String getPackageIndex() {
		return cardId;
	}

	@Override
	protected void show(CardBlockedTransactionPackage blockedPackage) {
		setPageDescriptor(blockedPackage.getPageDescriptorTable().first());
		setItems(blockedPackage.getCardBlockedTransactionTable().toList());
	}
}
