package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.notification.model.NotificationPackage;

/**
 * The notifications list: the rows of the notifications package (NL), with its page descriptor.
 */
public class NotificationListModel extends PackageListModel<NotificationPackage> {

	public NotificationListModel(Bundle parameters) {
		super(parameters, NotificationPackage.NAME, NotificationPackage.class);
	}

	@Override
	protected void show(NotificationPackage notificationPackage) {
		setPageDescriptor(notificationPackage.getPageDescriptorTable().first());
		setItems(notificationPackage.getNotificationTable().toList());
	}
}
