/*
 * Drives the options menu for one order in the history. updateMenu shows or hides the cancel,
 * renew and repeat items based on what the two converters derive from the details.
 * onOperationSelected sends a chosen item to the repeat dialog, to the edit action, or to the
 * order action followed by launching the order screen. That launch registers this handler for the
 * result, so handleResultIntent runs the retry action when the result reports a cancelled order.
 */
package app.repeat;

import android.content.Intent;
import android.view.Menu;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.intent.callers.IntentLauncher;
import intents.IntentHandlerFactory;
import app.placeorder.PlaceOrderParams;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.policy.CancelPolicy;
import eu.pelravex.vas.policy.RenewMode;

import order.OrderCancelResults;

import java.util.Collection;

public class OrderHistoryMenuHandler<Details> implements IntentHandlerFactory {
  private VoidAction editAction;
  private IntentLauncher activityLauncher;
  private Details details;
  private long orderId;
  private VoidAction retryAction;
  private OrderRepeater repeatDialog;
  private Converter<? super Details, ? extends RenewMode> operationTypeMapper;
  private Converter<? super Details, ? extends CancelPolicy> availabilityMapper;
  private final VoidAction orderAction;

  public OrderHistoryMenuHandler(VoidAction editAction, IntentLauncher activityLauncher, Details details, long orderId, VoidAction retryAction,
                                 OrderRepeater repeatDialog, Converter<? super Details, ? extends RenewMode> operationTypeMapper,
                                 Converter<? super Details, ? extends CancelPolicy> availabilityMapper, VoidAction orderAction) {
    super();
    this.editAction = editAction;
    this.activityLauncher = activityLauncher;
    this.details = details;
    this.orderId = orderId;
    this.retryAction = retryAction;
    this.repeatDialog = repeatDialog;
    this.operationTypeMapper = operationTypeMapper;
    this.availabilityMapper = availabilityMapper;
    this.orderAction = orderAction;
  }

  private boolean isRepeatAllowed() {
    // Cancel is offered only when the availability converter does not return NOT_ALLOWED and an
    // edit action was supplied; the null check keeps onOperationSelected from executing a missing
    // action.
    return availabilityMapper.convert(details) != CancelPolicy.NOT_ALLOWED && editAction != null;
  }

  private void runRetryAction() {
    retryAction.execute();
  }

  public void onOperationSelected(int itemGroup, Collection<? extends QuantityVariantItem> order) {
    // The cancel branch rechecks isRepeatAllowed, so picking cancel while it is not allowed does
    // nothing.
    if (itemGroup == WidgetIds.menuRepeatOrder) {
      repeatDialog.showRepeatDialog(order);
    } else if (itemGroup == WidgetIds.menuCancelOrder && isRepeatAllowed()) {
      editAction.execute();
    } else if (itemGroup == WidgetIds.menuRenewOrder) {
      orderAction.execute();
      placeOrder();
    }
  }

  public void updateMenu(Menu menu) {
    menu.findItem(WidgetIds.menuCancelOrder).setVisible(isRepeatAllowed());

    RenewMode operation = operationTypeMapper.convert(details);
    // Renew and repeat exclude each other: at most one is shown, and neither is shown for any
    // other mode.
    menu.findItem(WidgetIds.menuRenewOrder).setVisible(operation == RenewMode.RENEW);
    menu.findItem(WidgetIds.menuRepeatOrder).setVisible(operation == RenewMode.REPEAT);
  }


  public void placeOrder() {
    // The order screen gets parameters built from the stored order id with a null second argument,
    // and this handler is passed as the receiver of the result.
    activityLauncher.callBasic("OrderHistoryOperationsHandler.PLACE_ORDER_INTENT_REQUEST", ActivityScreen.ORDER, PlaceOrderParams.forOrder(orderId, null), this);
  }

  @Override
  public void handleResultIntent(int requestCode, Intent intent) {
    if (OrderCancelResults.isOrderCancelled(requestCode, intent)) {
      runRetryAction();
    }
  }
}
