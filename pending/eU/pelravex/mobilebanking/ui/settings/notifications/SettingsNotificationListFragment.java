/*
 * Lists notification types and adds a single confirm button whose enabled state follows the stored
 * notification preference. onCreate fetches the preferences from the injector, so it must run
 * before onFragmentReady builds the button and before onServiceResult reads them. Tapping an item
 * hands its id to the presenter and opens the details screen. A service result with communication
 * id 102 re-reads the preference and updates the button.
 */
package eu.pelravex.mobilebanking.ui.settings.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.dorrebex.modules.notification.model.type.NotificationType;

import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.FormEvent;
import unnamed.ErrorHandler;
import unnamed.ResourceUtils;
import unnamed.SettingsNotificationListPresenter;
import unnamed.OkClickListener2;
import unnamed.NotificationPreferences;

public class SettingsNotificationListFragment extends MobileBankingListFragment<SettingsNotificationListPresenter>
{

	/**
	 * Set in onCreate; createOkButton and onServiceResult both read it to decide whether the
	 * confirm button is enabled.
	 */
	private NotificationPreferences notificationSettings;
	public Button okButton = null;

	@Override
	public int getPageId()
	{
		return 233;
	}

	@Override
	public BasePresenter createPresenter(Bundle savedState)
	{
		return new SettingsNotificationListPresenter(savedState);
	}

	public SettingsNotificationListPresenter getPresenter()
	{
		return this.getModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		notificationSettings = getInjector().getInstance(NotificationPreferences.class);
	}

	@Override
	public synchronized void onFragmentReady(boolean freshBuild) throws Exception
	{
		super.onFragmentReady(freshBuild);

		// onFragmentReady can run on every build, so the null check keeps the screen to one
		// confirm button.
		if(okButton == null)
		{
			okButton = createOkButton();
		}

		setTitle(R.string.PUSH_TYPES_TITLE);
	}

	public Button createOkButton()
	{
		Button okButton = addConfirmButton(getOkLabel(), new OkClickListener2(this));
		okButton.setEnabled(notificationSettings.getNotificationsEnabled(true));
		return okButton;
	}

	public String getOkLabel()
	{
		return ResourceUtils.getString(R.string.OK);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id)
	{
		super.onItemClick(adapter, view, position, id);
		// A null item is not opened; it goes to handleEmptySelection instead.
		NotificationType item = ((NotificationType)adapter.getItemAtPosition(position));
		if(item != null)
		{
			// getPresenter returns getModel(), so openDetails runs on the same presenter that has
			// just stored the chosen id.
			getPresenter().selectNotificationType(item.getObjID());

			try
			{
				this.getModel().openDetails();
			}
			catch(Exception e)
			{
				// A failure while opening details is reported through ErrorHandler and not thrown
				// out of the click handler.
				ErrorHandler.handle(e, 5539);
			}
		}
		else
		{
			getPresenter().handleEmptySelection();
		}
	}

	@Override
	public synchronized void onServiceResult(FormEvent event)
	{
		super.onServiceResult(event);
		int communication = event.getCommunicationId();

		// Only this communication id refreshes the button, so it picks up any preference change
		// the service made.
		if(communication == 102)
		{
			boolean enabled = notificationSettings.getNotificationsEnabled(true);
			okButton.setEnabled(enabled);
		}
	}
}
