package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.order.model.basket.OrdersBasket;
import com.dorrebex.modules.order.model.basket.OrdersBasketPackage;

import eu.pelravex.mobilebanking.britero.ui.generalorders.ObjectsExecuteActionPost;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The orders basket list: the rows of the orders-basket package (OB) with its page descriptor,
 * the baskets selected in selection mode (by object id) and the actions posted on baskets (an
 * object action on the basket items). A filter name keeps the rows of that status; a search
 * phrase narrows the rows as the list's search query does.
 */
public class OrdersBasketListController extends PackageListModel<OrdersBasketPackage> {

	private final Set<String> selectedIds = new HashSet<String>();
	private boolean selectionMode;
	private String filterName;

	public OrdersBasketListController(Bundle parameters) {
		super(parameters, OrdersBasketPackage.NAME, OrdersBasketPackage.class);
	}

	@Override
	protected void show(OrdersBasketPackage basketPackage) {
		setPageDescriptor(basketPackage.getPageDescriptorTable().first());
		setItems(basketPackage.getOrdersBasketTable().toList());
	}

	@Override
	public List<?> getItems() {
		List<?> items = super.getItems();
		if (filterName == null) {
			return items;
		}
		List<Object> filtered = new ArrayList<Object>();
		for (Object item : items) {
			if (item instanceof OrdersBasket && filterName.equals(((OrdersBasket) item).getStatus())) {
				filtered.add(item);
			}
		}
		return filtered;
	}

	/**
	 * Whether a click selects a basket (and the action bar shows) rather than opening it.
	 */
	public boolean isSelectionMode() {
		return selectionMode;
	}

	public void setSelected(OrdersBasket basket, boolean selected) {
		if (selected) {
			selectedIds.add(basket.getObjID());
		} else {
			selectedIds.remove(basket.getObjID());
		}
	}

	public boolean isSelected(OrdersBasket basket) {
		return selectedIds.contains(basket.getObjID());
	}

	public boolean hasSelectedItems() {
		return !selectedIds.isEmpty();
	}

	/**
	 * Posts the action on the baskets with the given ids; the answer brings the basket again.
	 */
	public void executeAction(String[] ids, eObjectActionsType action) {
		repository.load(new PostQuery(new ObjectsExecuteActionPost(Arrays.asList(ids), action, ObjectType.ORDER_BASKET_ITEM)), RepositoryLoadMode.REFRESH);
	}

	/**
	 * Keeps only the baskets whose status is the filter name (null: all baskets).
	 */
	public void applyFilter(String filterName) {
		this.filterName = filterName;
		dataChanged();
	}

	/**
	 * Narrows the baskets to those whose text holds the phrase (null or empty: all baskets).
	 */
	public void applySearch(String searchPhrase) {
		setSearchQuery(searchPhrase != null ? new SearchQuery(searchPhrase) : null);
		dataChanged();
	}
}
