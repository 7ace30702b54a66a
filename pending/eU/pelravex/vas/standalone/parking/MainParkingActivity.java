/*
 * Hosts the parking order screen. Fragment setup reads the variant id from the intent's
 * properties, and the order id and menu code from intent extras, then adds a new ParkingFragment
 * built from all three as content. Setup binds the location view into the content container and
 * builds a loading presenter whose enablement starts from a saved "is_editable" value. Observing
 * that enablement, the activity covers the parking content with an overlay while it is disabled
 * and removes the overlay otherwise.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import baseres.Layouts;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.impl.BaseMainServiceWithBottomSheetActivity;
import eu.pelravex.vas.location.LocationViewBinder;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertyIntentManipulator;
import eu.pelravex.vas.order4.ForwardingLoadingPresenter;
import orderextras.OrderIdExtra;
import overlay.LiveEnablement;
import overlay.OverlayManager;
import parkingres.Ids;
import app.selection.EmbAppSelector;

public class MainParkingActivity extends BaseMainServiceWithBottomSheetActivity 
{
	ForwardingLoadingPresenter presenter;
	
	@Override
	protected void setupFragments(FragmentTransaction transaction) 
	{
		super.setupFragments(transaction);

		Intent intent = getIntent();
		// The variant id is read from the intent's property set under "variant_id" rather than
		// from a plain extra; the cast reflects that the converter yields a Long.
		Long variantId = (Long) PropertyFunctions.longValue("variant_id").convert(PropertyIntentManipulator.getProperties(intent));
		Long orderId = OrderIdExtra.read(intent);
		
		addContentFragment(transaction, ParkingFragment.newInstance(MenuCodeExtras.getMenuCode(intent), orderId, variantId));
	}
	
	@Override
	protected void onSetup(Bundle savedInstanceState) 
	{
		super.onSetup(savedInstanceState);

		LocationViewBinder.bindLocationView(this, (ViewGroup)findViewById(getContentContainerId()));
		
		// The editable flag is held through the screen's state saver under "is_editable", so the
		// presenter's starting enablement comes from that held value.
		ValueGetter<Boolean> editableGetter = ValueHolderStateSaver.createSavedHolder(getScreen(), "is_editable", null);
		presenter = new ForwardingLoadingPresenter(new LiveEnablement(editableGetter.getValue()));
		presenter.getEnabledState().observe(this, enabled -> onEditableChanged(enabled));
	}
	
	private void onEditableChanged(Boolean enabled)
	{
		// Only an explicit false adds the overlay; null is treated like true and removes it, so an
		// unknown state leaves the content usable.
		if (enabled != null && !enabled)
		{
			View view = findViewById(Ids.parkingContent);
			OverlayManager.instance.addOverlay(this, view);
		}
		else
		{
			OverlayManager.instance.removeOverlay(this);
		}
	}

	@Override
	protected int getLayoutId() 
	{
		return Layouts.mainParking;
	}

	@Override
	public void registerListeners(ListenerRegistry listenerRegistry) 
	{
		super.registerListeners(listenerRegistry);
		// Adds the embedded app selector on top of whatever the base class registers.
		EmbAppSelector.register(this, listenerRegistry);
	}
}
