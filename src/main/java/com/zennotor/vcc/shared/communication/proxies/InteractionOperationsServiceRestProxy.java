/*
 * Client proxy for the InteractionOperations service, sending five operations through the
 * inherited syncCall. Each callback is an Action0 that takes no arguments, so no response class is
 * given and no result data reaches the caller. DecideOnInteractionTypeChangePermission,
 * RequestUpgrade and Terminate send a request object, while HoldAck and TransferAck send none.
 * Each operation has a plain overload and one that also forwards an Action1<Exception> error
 * handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CloseInteractionRequest;
import com.zennotor.vcc.android.rest.InteractionTypeChangePermissionDecisionRequest;
import com.zennotor.vcc.android.rest.InteractionTypeChangeRequest;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class InteractionOperationsServiceRestProxy extends  RestProxyBase implements IInteractionOperationsService
{
	/**
	 * Supplies the service name to the base class.
	 */
	@Override
	protected String getServiceName()
	{
		return "InteractionOperations";
	}
	
	public InteractionOperationsServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void decideOnInteractionTypeChangePermission(InteractionTypeChangePermissionDecisionRequest request, Action0 returnCallback)
	{
		// Request-plus-callback overload of syncCall; there is no response class because
		// returnCallback is an Action0.
		syncCall("DecideOnInteractionTypeChangePermission", request, returnCallback);
	}

	@Override
	public void holdAck(Action0 returnCallback)
	{
		// Sent with no request object, so syncCall gets only the operation name and the callback.
		syncCall("HoldAck", returnCallback);
	}

	@Override
	public void requestUpgrade(InteractionTypeChangeRequest request, Action0 returnCallback)
	{
		syncCall("RequestUpgrade", request, returnCallback);
	}

	@Override
	public void terminate(CloseInteractionRequest request, Action0 returnCallback)
	{
		syncCall("Terminate", request, returnCallback);
	}

	@Override
	public void transferAck(Action0 returnCallback)
	{
		syncCall("TransferAck", returnCallback);
	}

	@Override
	public void decideOnInteractionTypeChangePermission(InteractionTypeChangePermissionDecisionRequest request, Action0 returnCallback, Action1<Exception> errHandler)
	{
		// Each errHandler overload below mirrors its plain counterpart and appends errHandler as
		// the last syncCall argument.
		syncCall("DecideOnInteractionTypeChangePermission", request, returnCallback, errHandler);
	}

	@Override
	public void holdAck(Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("HoldAck", returnCallback, errHandler);
	}

	@Override
	public void requestUpgrade(InteractionTypeChangeRequest request, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestUpgrade", request, returnCallback, errHandler);
	}

	@Override
	public void terminate(CloseInteractionRequest request, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("Terminate", request, returnCallback, errHandler);
	}

	@Override
	public void transferAck(Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("TransferAck", returnCallback, errHandler);
	}


}
