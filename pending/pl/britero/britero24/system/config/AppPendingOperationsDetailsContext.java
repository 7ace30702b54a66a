/*
 * Decides which screen opens when a pending operation is renewed, based on the operation type of
 * the detail object.
 */
package pl.britero.britero24.system.config;

import com.dorrebex.modules.operation.model.OperationType;

import unnamed.ForeignCurrencyTransferWindow;
import unnamed.PendingOperationsDetailsContextBase;
import unnamed.TransferWindow;
import unnamed.UsTransferWindow;
import unnamed.IxteFenWindow;

public class AppPendingOperationsDetailsContext extends
		PendingOperationsDetailsContextBase {

	@Override
	public void operationRenew(String operationId) {
		
		if (getDetailObject().getType() == OperationType.INTERNAL_TRANSFER_IN_FOREIGN_CURRENCY){
			// The foreign currency, U_S and Z_U_S windows take the id as the middle of three
			// arguments, with null on both sides.
			ForeignCurrencyTransferWindow wnd = new ForeignCurrencyTransferWindow(null, getDetailObject().getObjID(), null);
			getController().getWindow().getWindowHelper().getNavigator().show(wnd);
		} else if (getDetailObject().getType() == OperationType.BLIK_TRANSFER) {
			// The Blik window takes the id as its first argument and null as its second.
			TransferWindow wnd = new TransferWindow(getDetailObject().getObjID(), null);
			getController().getWindow().getWindowHelper().getNavigator().show(wnd);
		} else
			if (getDetailObject().getType() == OperationType.U_S_TRANSFER){
			UsTransferWindow wnd = new UsTransferWindow(null, getDetailObject().getObjID(), null);
			getController().getWindow().getWindowHelper().getNavigator().show(wnd);
			}else	if (getDetailObject().getType() == OperationType.Z_U_S_TRANSFER){
			IxteFenWindow wnd = new IxteFenWindow(null, getDetailObject().getObjID(), null);
			getController().getWindow().getWindowHelper().getNavigator().show(wnd);
		} else
		super.operationRenew(getDetailObject().getObjID());
	}


}
