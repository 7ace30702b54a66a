/*
 * Lists order baskets and lets the user act on them in two ways. In selection mode, tapping a row
 * toggles its selection, and a bottom bar with select-all, unselect-all, sign, send, sign-and-send
 * and delete buttons works on the selection. The four action buttons are enabled only when
 * something is selected. Otherwise, tapping opens a basket's details, and a long press opens a
 * context menu that holds only the actions the basket permits. Selection state lives in the
 * controller. The context menu stores the pressed basket in a field, and the selected menu item
 * then acts on that basket.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.OrdersBasketActionListener;
import unnamed.OrdersBasketListController;
import unnamed.OrdersBasketSelectionListener;
import unnamed.ResourceUtils;

public class OrdersBasketListFragment extends eMobileBankingExtendedListFragment<OrdersBasketListController>
{

	/**
	 * Inflated in onFragmentReady. onBuild reads it and the button fields, so the fragment must be
	 * ready before it is built.
	 */
	private View bottomBarView;

	private Button selectAllButton;
	private View unselectAllButton;

	private Button signButton;
	private Button sendButton;
	private Button signAndSendButton;
	private Button deleteButton;

	/*
	 * Last selected order basket to be used in OnCreateContextMenu-OnContextItemSelected sequence 
	 */
	private OrdersBasket selectedContextBasket = null;

	/**
	 * These are the context-menu item ids. ACTION_DETAILS is also passed to isPermitted as the
	 * details permission code; the other actions are checked against separate permission codes.
	 */
	private static final int ACTION_DETAILS = 1;
	private static final int ACTION_SIGN = 2;
	private static final int ACTION_DELETE = 3;
	private static final int ACTION_SEND = 4;
	private static final int ACTION_SIGN_AND_SEND = 5;

	/**
	 * Each of these static accessors returns the same list adapter.
	 */
	public static BaseAdapter getBasketAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	/**
	 * These static wrappers let code outside the class reach the private selection methods, which
	 * update the selection in the controller.
	 */
	public static void setBasketSelectionFor(OrdersBasketListFragment instance, OrdersBasket basket, boolean selected)
	{
		instance.setBasketSelected(basket, selected);
	}

	public static boolean isBasketSelectionFor(OrdersBasketListFragment instance, OrdersBasket basket)
	{
		return instance.isBasketSelected(basket);
	}

	public static BaseAdapter getItemAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	public static BaseAdapter getSelectionAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	public static BaseAdapter getBottomBarAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	public static BaseAdapter getSendAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	public static BaseAdapter getDeleteAdapter(OrdersBasketListFragment instance)
	{
		return instance.getListItemsAdapter();
	}

	@Override
	protected boolean isLegacyMode()
	{
		return true;
	}

	/**
	 * Each time the fragment is ready, a fresh bottom bar is inflated and its buttons are bound,
	 * and it replaces whatever the base put in the buttons layout.
	 */
	@Override
	protected synchronized void onFragmentReady(boolean refresh) throws Exception
	{
		super.onFragmentReady(refresh);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bottomBarView = inflater.inflate(R.layout.mobilebanking_order_basket_bottombar, null);
		bindBottomBarButtons(getContext());

		getButtonsLayout().removeAllViews();
		getButtonsLayout().addView(bottomBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * bottomBarView must already be inflated. The two selection buttons share one listener and the
	 * four action buttons share another, so each listener has to tell its buttons apart by the
	 * view it receives.
	 */
	private void bindBottomBarButtons(Context context)
	{
		signButton = (Button) bottomBarView.findViewById(R.id.order_basket_sign);
		sendButton = (Button) bottomBarView.findViewById(R.id.order_basket_send);
		signAndSendButton = (Button) bottomBarView.findViewById(R.id.order_basket_sign_and_send);
		deleteButton = (Button) bottomBarView.findViewById(R.id.order_basket_delete);
		selectAllButton = (Button) bottomBarView.findViewById(R.id.order_basket_select_all);
		unselectAllButton = bottomBarView.findViewById(R.id.order_basket_unselect_all);

		selectAllButton.setOnClickListener(selectionClickListener);
		unselectAllButton.setOnClickListener(selectionClickListener);

		signButton.setOnClickListener(actionClickListener);
		sendButton.setOnClickListener(actionClickListener);
		signAndSendButton.setOnClickListener(actionClickListener);
		deleteButton.setOnClickListener(actionClickListener);
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception
	{
		super.onBuild(buildMode);
		setTitleRes(R.string.ORDER_BASKET_TITLE);
		// The list is refreshed first. Then the bar's visibility follows selection mode, and the
		// action buttons follow whether anything is selected, so for example with no selection all
		// four are disabled.
		refreshView();

		if (getModel().isSelectionMode())
		{
			bottomBarView.setVisibility(View.VISIBLE);
		}
		else
		{
			bottomBarView.setVisibility(View.GONE);
		}
		OrdersBasketListController basketListModel = getModel();
		signButton.setEnabled(basketListModel.hasSelectedItems());
		sendButton.setEnabled(basketListModel.hasSelectedItems());
		signAndSendButton.setEnabled(basketListModel.hasSelectedItems());
		deleteButton.setEnabled(basketListModel.hasSelectedItems());
	}

	/**
	 * Both listeners are created once, when the fragment is constructed, and are reattached each
	 * time the bottom bar is rebound.
	 */
	private View.OnClickListener selectionClickListener = new OrdersBasketSelectionListener(this);

	private View.OnClickListener actionClickListener = new OrdersBasketActionListener(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		OrdersBasket p = (OrdersBasket) getListItemsAdapter().getItem(position);

		OrdersBasketListController model = getModel();
		// In selection mode, a tap flips the row's selection in the controller and then rebuilds,
		// which updates the button enabled states. A failed rebuild is passed to the error handler
		// with code 5260.
		if (model.isSelectionMode())
		{
			setBasketSelected(p, !isBasketSelected(p));
			try
			{
				rebuild(eBuildMode.Other);
			}
			catch (Exception ex)
			{
				ErrorHandler.handle(ex, 5260);
			}
		}
		else
		{
			openBasket(p);
		}
	}

	private void setBasketSelected(OrdersBasket basket, boolean selected)
	{
		getModel().setSelected(basket, selected);
	}

	private boolean isBasketSelected(OrdersBasket basket)
	{
		return getModel().isSelected(basket);
	}

	private void openBasket(OrdersBasket basket)
	{
		// Details open only if the basket permits ACTION_DETAILS. Otherwise a caution message is
		// shown and no window is launched.
		final boolean detailsPermitted = basket.isPermitted(ACTION_DETAILS);
		if (detailsPermitted)
		{
			try
			{
				// Launches window 204, passing the basket's object ID and the ordinal of
				// ORDER_BASKET_ITEM as parameters.
				eWindowManager.WindowLauncherBuilder openFormBuilder = eWindowManager.createLauncher(204)
						.putParameter("PARAMETR", basket.getObjID())
						.putParameter("ITEM_TYPE", ObjectType.ORDER_BASKET_ITEM.ordinal());
				getModel().launchWindow(openFormBuilder);
			}
			catch (Exception e)
			{
				ErrorHandler.handle(e, 5509);
			}
		}
		else
		{
			String messageTitle = ResourceUtils.getString(R.string.CAUTION);
			String messageText = ResourceUtils.getString(R.string.VMB_CYCLIC_TRANS_DETAILS_UNAVAILABLE);
			getMessageHelper().showInfo(messageTitle, messageText);
		}
	}

	public void runOrderAction(String orderId, eObjectActionsType action)
	{
		// The controller takes a batch of IDs, so the single order is wrapped in a one-element
		// array.
		String[] ids = new String[] {orderId};
		getModel().executeAction(ids, action);
	}

	@Override
	protected String getEmptyListText()
	{
		return ResourceUtils.getString(R.string.EMPTY_LIST);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfos)
	{
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfos;
		// The pressed basket is kept so that onContextItemSelected acts on it, because that
		// callback only receives the menu item.
		selectedContextBasket = (OrdersBasket) getListItemsAdapter().getItem(info.position);

		boolean isOperationDetailsPermitted = selectedContextBasket.isPermitted(ACTION_DETAILS);
		boolean isOperationSignPermitted = selectedContextBasket.isPermitted(39);
		boolean isOperationDeletePermitted = selectedContextBasket.isPermitted(23);
		boolean isOperationSendPermitted = selectedContextBasket.isPermitted(40);
		boolean isOperationSignAndSendPermitted = selectedContextBasket.isPermitted(41);
		// A menu appears if any of its five actions is allowed.
		final boolean doCreateContextMenu = (isOperationDetailsPermitted || isOperationSignPermitted || isOperationDeletePermitted || isOperationSendPermitted || isOperationSignAndSendPermitted);

		if (doCreateContextMenu)
		{
			// Items are added in the order details, sign, send, sign-and-send, delete. A basket
			// permitting only ACTION_DETAILS and 23 gets a menu with Details followed by Delete.
			// With no permissions, no header or items are added.
			menu.setHeaderTitle(selectedContextBasket.getOperationName());

			if (isOperationDetailsPermitted)
			{
				final int stringResourceId = R.string.PORTFOLIO_DETAILS_CC_MENU_LABEL;
				menu.add(Menu.FIRST, ACTION_DETAILS, Menu.NONE, getString(stringResourceId));
			}

			if (isOperationSignPermitted)
			{
				final int stringResourceId = R.string.OPERATION_SIGN_MENU_LABEL;
				menu.add(Menu.FIRST, ACTION_SIGN, Menu.NONE, getString(stringResourceId));
			}

			if (isOperationSendPermitted)
			{
				final int stringResourceId = R.string.ORDER_BASKET_SEND;
				menu.add(Menu.FIRST, ACTION_SEND, Menu.NONE, getString(stringResourceId));
			}

			if (isOperationSignAndSendPermitted)
			{
				final int stringResourceId = R.string.ORDER_BASKET_SIGN_AND_SEND;
				menu.add(Menu.FIRST, ACTION_SIGN_AND_SEND, Menu.NONE, getString(stringResourceId));
			}

			if (isOperationDeletePermitted)
			{
				final int stringResourceId = R.string.OPERATION_DELETE_MENU_LABEL;
				menu.add(Menu.FIRST, ACTION_DELETE, Menu.NONE, getString(stringResourceId));
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// The base result is ignored. true is returned for the five action ids and false for any
		// other id.
		super.onContextItemSelected(item);
		boolean handled = true;
		switch (item.getItemId())
		{
			case ACTION_DETAILS:
				openBasket(selectedContextBasket);
				break;
			case ACTION_SIGN:
				runOrderAction(selectedContextBasket.getObjID(), eObjectActionsType.Sign);
				break;
			case ACTION_DELETE:
				runOrderAction(selectedContextBasket.getObjID(), eObjectActionsType.Delete);
				break;
			case ACTION_SEND:
				runOrderAction(selectedContextBasket.getObjID(), eObjectActionsType.Send);
				break;
			case ACTION_SIGN_AND_SEND:
				runOrderAction(selectedContextBasket.getObjID(), eObjectActionsType.SignAndSend);
				break;
			default:
				handled = false;
				break;
		}
		return handled;
	}

	/**
	 * Filtering and searching are delegated to the controller, which holds the list state.
	 */
	protected void applyFilter(String filterName)
	{
		getModel().applyFilter(filterName);
	}

	private void applySearch(String searchPhrase)
	{
		getModel().applySearch(searchPhrase);
	}

	@Override
	public int getPageId()
	{
		return 201;
	}

	/**
	 * The presenter created here is what getModel returns throughout this fragment.
	 */
	@Override
	protected BasePresenter createPresenter(Bundle b)
	{
		return new OrdersBasketListController(b);
	}

}
