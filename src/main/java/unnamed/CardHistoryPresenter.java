package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.cards.model.history.CardHistoryPackage;
import com.dorrebex.modules.common.model.PageDescriptor;

/**
 * One card's history: the rows of the card-history package (CH) for the card the window is opened
 * with (PARAMETR), with its page descriptor, whose subtitle is the history's header.
 */
public class CardHistoryPresenter extends PackageListModel<CardHistoryPackage> {

	public CardHistoryPresenter(Bundle parameters) {
		super(parameters, CardHistoryPackage.NAME, CardHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(CardHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getCardHistoryTable().toList());
	}

	/**
	 * The header naming the card; null until the page descriptor with a subtitle came.
	 */
	public CardHistoryHeader getHeader() {
		PageDescriptor descriptor = getPageDescriptor();
		if (descriptor == null || descriptor.getWindowSubTitle() == null) {
			return null;
		}
		return new CardHistoryHeader(descriptor.getWindowSubTitle().toString());
	}
}
