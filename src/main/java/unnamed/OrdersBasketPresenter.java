package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsPackage;
import com.dorrebex.modules.order.model.basket.OrdersBasket;
import com.dorrebex.modules.order.model.basket.OrdersBasketPackage;

import eu.pelravex.android.finance.communication.query.serializer.request.GenericPackageInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.mobilebanking.britero.ui.generalorders.ObjectsExecuteActionPost;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;
import eu.pelravex.model.data.BankingPackage;

import java.util.Collections;

/**
 * One item of the orders basket (PARAMETR): its details (GD) and, from the basket package (OB),
 * the item itself, whose permissions decide the actions offered. An action on the item is posted
 * as an object action on the basket item.
 */
public class OrdersBasketPresenter extends DetailsPresenter {

	private OrdersBasket basket;

	public OrdersBasketPresenter(Bundle parameters) {
		super(parameters);
	}

	@Override
	public void reload() throws Exception {
		String[] params = new String[] {Integer.toString(ObjectType.ORDER_BASKET_ITEM.ordinal())};
		repository.load(new CustomDataRequest(new GenericPackageInfo(DynamicDetailsPackage.NAME, getPackageIndex(), params),
				new PackageInfoImpl(OrdersBasketPackage.NAME).setSingleObjectId(getPackageIndex())), RepositoryLoadMode.REFRESH);
	}

	@RepositoryUpdate(tag = REPOSITORY_TAG)
	void updateBasket(PackageContainer packages) {
		for (BankingPackage received : packages.getPackages()) {
			if (received instanceof OrdersBasketPackage) {
				OrdersBasketPackage basketPackage = (OrdersBasketPackage) received;
				basket = basketPackage.getOrdersBasketTable().size() > 0 ? basketPackage.getOrdersBasketTable().first() : null;
				dataChanged();
			}
		}
	}

	/**
	 * The basket item; null until the basket package came.
	 */
	public OrdersBasket getBasket() {
		return basket;
	}

	/**
	 * Posts the action on the basket item.
	 */
	public void executeAction(String basketItemId, eObjectActionsType action) {
		repository.load(new PostQuery(new ObjectsExecuteActionPost(Collections.singletonList(basketItemId), action, ObjectType.ORDER_BASKET_ITEM)), RepositoryLoadMode.REFRESH);
	}
}
