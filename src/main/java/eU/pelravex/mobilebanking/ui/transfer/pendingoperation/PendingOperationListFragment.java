/*
 * Lists pending operations and opens a chosen one in its own window when the operation permits it.
 * onBuild sets the title from getListTitle, which a subclass can override. It then applies a
 * cascade animation and refreshes the view. A tap launches window -167 with the operation's id and
 * type, and an OK close result from that window reloads the data.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.dorrebex.modules.operation.model.pending.PendingTransaction;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.ResourceUtils;
import unnamed.PendingOperationPresenter;

public class PendingOperationListFragment extends eMobileBankingExtendedListFragment {

	private PendingTransaction selectedTransaction = null;

	@Override
	public void onBuild(eBuildMode buildmode) throws Exception {
		super.onBuild(buildmode);
		
		setTitle(getListTitle());
		
		LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(getContext(),R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
        
        refreshView();
	}
	
	protected String getListTitle(){
		return getString(R.string.PENDING_OPERATIONS_LIST_TITLE);
	}

	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(getContext(), R.string.PENDING_OPERATIONS_EMPTY_LIST);
	}

	@Override
	public int getPageId() {		
		return 25;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows whose item is not a PendingTransaction are ignored. An operation without permission
		// 1 shows a caution dialog instead of opening.
		Object item = parent.getItemAtPosition(position);		
		if(item instanceof PendingTransaction){
			PendingTransaction operation = (PendingTransaction) item;
			if(operation.isPermitted(1)){
				openPendingOperation(operation);
			}else{
				String title = ResourceUtils.getString(R.string.CAUTION);
				String message = ResourceUtils.getString(R.string.ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY);
				
		        getPendingPresenter().getDialogHelper().showInfo(title, message);				
			}
		}
	}
	
	public void openPendingOperation(PendingTransaction operation){
		try{
			eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(-167);
	        // The launched window gets the object id under "PARAMETR" and the ordinal of
	        // PENDING_OPERATION under "ITEM_TYPE".
	        builder.putParameter("PARAMETR", operation.getObjID());
	        builder.putParameter("ITEM_TYPE", ObjectType.PENDING_OPERATION.ordinal());
			
			getPendingPresenter().launchWindow(builder);
		}catch (Exception e) {
			// Launch failures are passed to ErrorHandler with code 100 instead of leaving the
			// click handler.
			ErrorHandler.handle(e, 100);
		}
	}
	
	protected PendingOperationPresenter getPendingPresenter() {
		return (PendingOperationPresenter) getPresenter();
	}	
	
	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
		// Refresh is allowed for every RefreshKind.
		boolean ret=true;
		return ret;
	}	
	
	@Override
	public void onActivityResult(int resultCode, int resultValue, Intent data) {
		// Only result value 1000 with the exact OK close string reloads the list. Abort, or no
		// close string, leaves the list as it is, and reload errors go to ErrorHandler with code
		// 463.
		if(resultValue == 1000){
			String closeResult = data.getStringExtra("eu.pelravex.CloseResult");
			if((closeResult!= null) && (closeResult.compareTo("eu.pelravex.CloseResultOk") == 0)){
				try {
					reloadData();
				} catch (Exception e) {
					ErrorHandler.handle(e, 463);
				}
			}
		}
	}

	@Override
	public BasePresenter createPresenter(Bundle parameters) {
        return new PendingOperationPresenter(parameters);
	}
}
