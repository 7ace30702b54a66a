/*
 * Client proxy for the Interaction service, forwarding two operations to the inherited syncCall.
 * CreateInteraction sends a CreateInteractionRequest and hands the caller an
 * InteractionSummaryDTO. GetExistingInteraction sends nothing and hands back an
 * ExistingInteractionInfoDTO. Both come as a plain overload and as one that also passes an
 * Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CreateInteractionRequest;
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO;
import com.zennotor.vcc.android.rest.InteractionSummaryDTO;
import com.zennotor.vcc.shared.communication.service.IInteractionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class InteractionServiceRestProxy extends  RestProxyBase implements IInteractionService
{
	@Override
	protected String getServiceName()
	{
		return "Interaction";
	}
	
	public InteractionServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void createInteraction(CreateInteractionRequest request, Action1<InteractionSummaryDTO> func)
	{
		syncCall("CreateInteraction", request, InteractionSummaryDTO.class, func);
	}

	@Override
	public void getExistingInteraction(Action1<ExistingInteractionInfoDTO> func)
	{
		// No request object here, so syncCall receives only the name, the result class and func.
		syncCall("GetExistingInteraction", ExistingInteractionInfoDTO.class, func);
	}

	@Override
	public void createInteraction(CreateInteractionRequest request, Action1<InteractionSummaryDTO> func, Action1<Exception> errHandler)
	{
		// Identical to the plain overload apart from forwarding errHandler last.
		syncCall("CreateInteraction", request, InteractionSummaryDTO.class, func, errHandler);
	}

	@Override
	public void getExistingInteraction(Action1<ExistingInteractionInfoDTO> func, Action1<Exception> errHandler)
	{
		syncCall("GetExistingInteraction", ExistingInteractionInfoDTO.class, func, errHandler);
	}


}
