/*
 * Navigation screen listing active parkings. It uses the parking list layout and title, adds an
 * ActiveParkingsFragment under a fixed tag, and sets up navigation after the base setup runs.
 */
package eu.pelravex.vas.standalone.parking;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import baseres.Layouts;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import parkingres.Strings;

public class ParkingListActivity extends BaseNavigationActivity 
{
	@Override
	protected void setupFragments(FragmentTransaction transaction)
	{			
		addFragment(transaction, new ActiveParkingsFragment(), "ParkingListActivity.FragmentTag");
	}
	
	@Override
	protected int getLayoutId() 
	{
		return Layouts.parkingList;
	}
	
	@Override
	protected CharSequence getTitleText() 
	{
		return getString(Strings.parkingListTitle);
	}
	
	@Override
	protected void onSetup(Bundle savedInstanceState) 
	{	
		super.onSetup(savedInstanceState);
		setupNavigation();
	}
}
