package unnamed;

import android.os.Bundle;

/**
 * The presenter of the application's notifications list (BriteroNotificationsListFragment): the
 * rows of the notifications package, as the base notification list shows them.
 */
public class BriteroNotificationsListPresenter extends NotificationListModel {

	public BriteroNotificationsListPresenter(Bundle parameters) {
		super(parameters);
	}
}
