/*
 * Details screen for an orders-basket item, offering sign, send, sign-and-send and delete as
 * options-menu entries. The constructor builds the four click listeners once. onCreateOptionsMenu
 * adds an entry only for each action the basket permits. The listener classes reach the private
 * action methods through the static helpers, and each action forwards the item id and an action
 * type to the presenter's executeAction. An activity result with code 1000 and the OK close value
 * closes the screen.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorrebex.modules.order.model.basket.OrdersBasket;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.genericdetails.eGenericDetailsFragment;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.ResourceUtils;
import unnamed.SignClickListener;
import unnamed.SendOrderClickListener;
import unnamed.SignAndSendClickListener;
import unnamed.DeleteClickListener;
import unnamed.OrdersBasketPresenter;

public class OrderBasketItemDetailsFragment extends eGenericDetailsFragment
{
	/**
	 * Created in the constructor and reused each time the menu is rebuilt.
	 */
	MenuItem.OnMenuItemClickListener signListener;
	MenuItem.OnMenuItemClickListener sendListener;
	MenuItem.OnMenuItemClickListener signAndSendListener;
	MenuItem.OnMenuItemClickListener deleteListener;

	public OrderBasketItemDetailsFragment()
	{
		signListener = new SignClickListener(this);
		sendListener = new SendOrderClickListener(this);
		signAndSendListener = new SignAndSendClickListener(this);
		deleteListener = new DeleteClickListener(this);
	}

	/**
	 * Static entry points that give the listener classes access to the private action methods.
	 */
	public static void signItem(OrderBasketItemDetailsFragment fragment, String id)
	{
		fragment.sign(id);
	}

	public static void sendItem(OrderBasketItemDetailsFragment fragment, String id)
	{
		fragment.send(id);
	}

	public static void signAndSendItem(OrderBasketItemDetailsFragment fragment, String id)
	{
		fragment.signAndSend(id);
	}

	public static void deleteItem(OrderBasketItemDetailsFragment fragment, String id)
	{
		fragment.delete(id);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);

		// The cast relies on createPresenter returning an OrdersBasketPresenter. With no basket
		// loaded, no action entries are added.
		OrdersBasket basket = ((OrdersBasketPresenter)getModel()).getBasket();
		if(basket != null)
		{
			// Each action depends on its own basket permission code, so any mix of the four
			// entries can appear.
			boolean isPermittedToSign = basket.isPermitted(39);
			boolean isPermittedToDelete = basket.isPermitted(23);
			boolean isPermittedToSend = basket.isPermitted(40);
			boolean isPermittedToSignAndSend = basket.isPermitted(41);

			if(isPermittedToSign)
			{
				// Every entry uses id 0, so the attached listener, not the id, decides which
				// action runs.
				menu.add(Menu.FIRST, 0, 0, getString(R.string.OPERATION_SIGN_MENU_LABEL)).setIcon(ResourceUtils.getDrawableFromAttr(getContext(), R.attr.ic_menu_option_sign_operation)).setOnMenuItemClickListener(signListener);
			}
			if(isPermittedToSend)
			{
				menu.add(Menu.FIRST, 0, 0, getString(R.string.ORDER_BASKET_SEND)).setOnMenuItemClickListener(sendListener);
			}
			if(isPermittedToSignAndSend)
			{
				menu.add(Menu.FIRST, 0, 0, getString(R.string.ORDER_BASKET_SIGN_AND_SEND)).setOnMenuItemClickListener(signAndSendListener);
			}
			if(isPermittedToDelete)
			{
				menu.add(Menu.FIRST, 0, 0, getString(R.string.OPERATION_DELETE_MENU_LABEL)).setIcon(ResourceUtils.getDrawableFromAttr(getContext(), R.attr.ic_menu_option_revoke_pending_operation)).setOnMenuItemClickListener(deleteListener);
			}
		}
	}

	private void delete(String basketItemId)
	{
		((OrdersBasketPresenter)getModel()).executeAction(basketItemId, eObjectActionsType.Delete);
	}

	private void sign(String basketItemId)
	{
		((OrdersBasketPresenter)getModel()).executeAction(basketItemId, eObjectActionsType.Sign);
	}

	private void signAndSend(String basketItemId)
	{
		((OrdersBasketPresenter)getModel()).executeAction(basketItemId, eObjectActionsType.SignAndSend);
	}

	private void send(String basketItemId)
	{
		((OrdersBasketPresenter)getModel()).executeAction(basketItemId, eObjectActionsType.Send);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Both the result code 1000 and the close-result extra matching the OK value are required
		// before the presenter closes.
		if(resultCode == 1000 && data.getStringExtra("eu.pelravex.CloseResult").equals("eu.pelravex.CloseResultOk"))
		{
			try
			{
				getModel().close(eActivity.eCloseReason.After_Communication_Ok_Status);
			}
			catch(Exception e)
			{
				// A failure while closing goes to ErrorHandler instead of out of onActivityResult.
				ErrorHandler.handle(e, 5714);
			}
		}
	}

	@Override
	protected BasePresenter createPresenter(Bundle savedState)
	{
		return new OrdersBasketPresenter(savedState);
	}
}
