/*
 * Shows the list of queued transfers with a title, an empty-list message and a cascade layout
 * animation, using a QueuedTransferListPresenter built from the launch bundle.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.QueuedTransferListPresenter;

public class QueuedTransferListFragment extends eMobileBankingExtendedListFragment{
	
	@Override
	protected void onBuild(eBuildMode buildmode) throws Exception {
		super.onBuild(buildmode);
		
		setTitleRes(R.string.QUEUED_TRANSFERS_LIST_FORM_TITLE);

		LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(getContext(),R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
	}
	
	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(R.string.QUEUED_TRANSFERS_LIST_EMPTY_LIST);
	}
	
	@Override
	public int getPageId() {		
		return 25;
	}
	
	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
		// Every RefreshKind other than OPTIONS_MENU keeps false, so refresh is offered only
		// through the options menu, unlike the pending operation list, which allows every kind.
		boolean ret=false;
		switch (refreshKind) {
			case OPTIONS_MENU:
				ret=true;
				break;
			default:
				break;
		}
		return ret;
	}	
	
	@Override
	protected BasePresenter createPresenter(Bundle parameters) {
		return new QueuedTransferListPresenter(parameters);
	}	
	


}
