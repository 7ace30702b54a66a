/*
 * Applies a CameraUpdate to the map, animating when runsAnimation is enabled and moving instantly
 * otherwise.
 */
package app.map.view;

import com.dorrebex.android.toolkit.view.BaseFiller;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

import eu.pelravex.vas.matchers.Enablable;

public class CameraFiller extends BaseFiller<CameraUpdate, GoogleMap>
{
	private Enablable runsAnimation;

	public CameraFiller(GoogleMap map, Enablable runsAnimation)
	{
		super(map);
		this.runsAnimation = runsAnimation;
	}

	@Override
	protected void fillView(GoogleMap map, CameraUpdate filled)
	{
		// The flag is read on every fill, so toggling it affects the next update.
		if (runsAnimation.isEnabled())
		{
			map.animateCamera(filled);
		}
		else
		{
			map.moveCamera(filled);
		}
	}
}
