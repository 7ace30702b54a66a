/*
 * Displays an ATM's accessibility text. After the view is inflated, onViewCreated looks up the
 * text view and then, only when the hosting parent is a BLAtmDetailedInformationFragment, takes
 * the ATM from that parent and writes its accessibility text. Under any other parent the text
 * stays as the layout defines it.
 */
package com.calnono.one.branchlocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BLAtmAccesibilityFragment extends BLBaseInfoFragment {

	/*************************************************
	 ****************** UI Objects *******************
	 *************************************************/

	private BLTextView txtAccessibility;

	/*************************************************/
	/******************* Lifecycle *******************/
	/*************************************************/

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResources.layout.atm_accessibility_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupUi(view);
		setupListeners();
		// setupUi must run before this, because setData writes into txtAccessibility, which is
		// null until the lookup.
		if (getParentFragment() instanceof BLAtmDetailedInformationFragment) {
			setData(((BLAtmDetailedInformationFragment) getParentFragment()).getAtm());
		}
	}

	/*************************************************/
	/*********************** UI **********************/
	/*************************************************/

	private void setupUi(View view) {
		txtAccessibility = view.findViewById(AppResources.ViewIds.txt_atm_accessibility);
	}

	private void setupListeners() { }

	@Override
	public void setData(BLPoi atm) {
		// Expects a non-null atm and a finished setupUi, or this call throws. The accessibility
		// text is resolved with the hosting activity as its context.
		txtAccessibility.setText(atm.getBranchAccessibility(getActivity()));
	}
}
