/*
 * Shows the details of one queued transfer as a list and offers edit and revoke actions in the
 * options menu. createPresenter builds the presenter from the launch bundle's "PARAMETR" string
 * and "CONTENT_PKG_INFO" package info. onCreateOptionsMenu then reads the transfer from that
 * presenter, so the presenter must already hold a transfer when the menu is built. The menu
 * listeners are given this fragment, and revokeTransfer forwards to the presenter. A child window
 * that reports a close result makes this screen close as well.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.dorrebex.modules.operation.model.queued.QueuedTransfer;

import eu.pelravex.android.finance.communication.query.serializer.request.PagedPackageInfoImpl;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.FeatureFlags;
import unnamed.EditItemListener;
import unnamed.DeleteItemListener;
import unnamed.QueuedTransferDetailsPresenter;

public class QueuedTransferDetailsListFragment extends MobileBankingListFragment{
	
	protected final static int EDIT_REQUEST_CODE = 200;
	protected final static int DELETE_REQUEST_CODE = 201;
	

	/**
	 * Each listener is created once with this fragment and is attached again whenever
	 * onCreateOptionsMenu adds its item.
	 */
	MenuItem.OnMenuItemClickListener editItemListener = new EditItemListener(this);
	MenuItem.OnMenuItemClickListener deleteItemListener = new DeleteItemListener(this);


	@Override
	protected void onBuild(eBuildMode buildmode) throws Exception {
		super.onBuild(buildmode);
		setTitle(ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_DETAILS_FORM_TITLE));		
		LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(getContext(), 	R.anim.layout_fade_in);
		getListControl().setLayoutAnimation(controller);
	}

	@Override
	protected BasePresenter createPresenter(Bundle parameters) {

		String queuedTransferFromPackage = parameters.getString("PARAMETR");
		// A missing key gives null, which the cast lets through to the presenter; a value of
		// another type under this key throws ClassCastException.
		PagedPackageInfoImpl filterItem = (PagedPackageInfoImpl) parameters.get("CONTENT_PKG_INFO");
        return new QueuedTransferDetailsPresenter(queuedTransferFromPackage, filterItem);
	}


	@Override
	public int getPageId() {
		int ret = -23;
		return ret;
	}
	
	/**
	 * Taps on detail rows do nothing; the only actions on this screen are in the options menu.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
	

	public QueuedTransferDetailsPresenter getDetailsPresenter(){
    	return (QueuedTransferDetailsPresenter)getPresenter();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu optionsMenuRoot, MenuInflater inflater) {
		QueuedTransfer queuedTransfer = getDetailsPresenter().getTransfer();

		// Edit appears only when the transfer grants permission 21. Revoke also needs the
		// QUEUED_TRANSFER_REVOKE feature flag and permission 23, so a transfer can show both
		// items, one of them or neither.
		if(queuedTransfer.isPermitted(21)){
			MenuItem editItem = optionsMenuRoot.add(Menu.CATEGORY_CONTAINER, 0, 0, R.string.QUEUED_TRANS_DETAILS_EDIT_MENU_LABEL);
			editItem.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_edit));
			editItem.setOnMenuItemClickListener(editItemListener);
		}

		FeatureFlags flags = eMobileBankingApp.getStaticConfiguration().getFeatureFlags();
		if (flags.isEnabled(FeatureFlags.QUEUED_TRANSFER_REVOKE)){
			if(queuedTransfer.isPermitted(23)){
				// Unlike edit, which uses Menu.CATEGORY_CONTAINER, the revoke item is placed in
				// group 1.
				MenuItem deleteMenuItem = optionsMenuRoot.add(1, 0, 0, R.string.QUEUED_TRANSFER_DETAILS_DELETE_MENU);
				deleteMenuItem.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_revoke_transfer));
				deleteMenuItem.setOnMenuItemClickListener(deleteItemListener);
			}
		}

		super.onCreateOptionsMenu(optionsMenuRoot, inflater);
	}

	public void revokeTransfer(){
		((QueuedTransferDetailsPresenter)getPresenter()).revoke();
	}
	
	@Override
	public void onActivityResult(int resultCode, int resultValue, Intent data) {
		super.onActivityResult(resultCode, resultValue, data);
		// Only result value 1000 with a known close string closes this screen. OK and abort both
		// close it with Close_By_Child_Result, and any other or null close string leaves it open.
		if(resultValue == 1000){
			String closeResult = data.getStringExtra("eu.pelravex.CloseResult");
			if(closeResult != null){
				if(closeResult.compareTo("eu.pelravex.CloseResultOk") == 0){ 
					getPresenter().close(eActivity.eCloseReason.Close_By_Child_Result);
				}else if(closeResult.compareTo("eu.pelravex.CloseResultAbort") == 0){ 
					getPresenter().close(eActivity.eCloseReason.Close_By_Child_Result);
				}
			}
		}
	}
	
	
}
