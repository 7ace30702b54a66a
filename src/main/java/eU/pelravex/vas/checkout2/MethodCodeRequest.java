/*
 * Order-id request parameters that also carry a method code, which is stored under "MethodCode"
 * after the inherited order fields when the request is written to storage.
 */
package eu.pelravex.vas.checkout2;

import order.OrderIdParams;
import storage.StorageAccess;

public class MethodCodeRequest extends OrderIdParams {
	private String methodCode;
	
	public MethodCodeRequest(long orderId, String methodCode) {
		super(orderId);
		this.methodCode = methodCode;
	}

	@Override
	public void accept(StorageAccess storage) {
		super.accept(storage);
		storage.putValue("MethodCode", methodCode);
	}
}
