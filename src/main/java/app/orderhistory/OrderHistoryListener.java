/*
 * A callback invoked with an order's id and the app context when that order is selected.
 */
package app.orderhistory;

import eu.pelravex.vas.context.AppContext;

public interface OrderHistoryListener {
  void onOrderSelected(long id, AppContext appContext);
}
