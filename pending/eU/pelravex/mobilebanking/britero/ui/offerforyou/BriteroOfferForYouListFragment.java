/*
 * Offer-for-you list screen that uses OfferForYouListPresenter as its data source and, on every
 * build pass, applies padding from integer resources and picks the window title.
 */
package eu.pelravex.mobilebanking.britero.ui.offerforyou;

import android.os.Bundle;
import android.text.TextUtils;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.ui.offerforyou.eOfferForYouListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.OfferForYouListPresenter;
import unnamed.ResourceUtils;

public class BriteroOfferForYouListFragment extends eOfferForYouListFragment
{
	@Override
	protected BasePresenter createDataSource(Bundle savedInstanceState) {
		return new OfferForYouListPresenter(savedInstanceState);
	}
	
	@Override
	protected void applyBuildMode(eBuildMode mode) throws Exception {
		super.applyBuildMode(mode);
		// Padding comes from integer resources in left, top, right, bottom order, which matches
		// the parameter order of setPadding.
		getContentView().setPadding(ResourceUtils.getInteger(getContext(),R.integer.paddingLeft),
				ResourceUtils.getInteger(getContext(),R.integer.paddingTop), 
				ResourceUtils.getInteger(getContext(),R.integer.paddingRight), 
				ResourceUtils.getInteger(getContext(),R.integer.paddingBottom));	
		// The first build shows a blank title. Later builds use the model's window title when a
		// model exists and its title is non-empty, and otherwise fall back to the OFFER_LIST_TITLE
		// string.
		if (mode == eBuildMode.FirstBuild)
		{
			setTitle("");
		}
		else if (getPresenter().getModel()!=null && !TextUtils.isEmpty(getPresenter().getModel().getWindowTitle().toString())){
			setTitle(getPresenter().getModel().getWindowTitle().toString());
		}
		else{
			setTitle(ResourceUtils.getString(R.string.OFFER_LIST_TITLE));
		}
	}
		

}
