/*
 * Client proxy for the InteractionSummary service, whose two operations both send a request object
 * and deliver a typed response. CanGetPdfSummary yields a CanGetPdfSummaryResponse and
 * GetPdfSummary yields a GetPdfSummaryResponse. Each method forwards the operation name, request,
 * response class and callback to the inherited syncCall, and the second pair also forwards an
 * Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CanGetPdfSummaryRequest;
import com.zennotor.vcc.android.rest.CanGetPdfSummaryResponse;
import com.zennotor.vcc.android.rest.GetPdfSummaryRequest;
import com.zennotor.vcc.android.rest.GetPdfSummaryResponse;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class InteractionSummaryServiceRestProxy extends  RestProxyBase implements IInteractionSummaryService
{
	@Override
	protected String getServiceName()
	{
		return "InteractionSummary";
	}
	
	public InteractionSummaryServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void canGetPdfSummary(CanGetPdfSummaryRequest request, Action1<CanGetPdfSummaryResponse> func)
	{
		// The class argument and func's type parameter are both CanGetPdfSummaryResponse; keep
		// them in step if the reply type changes.
		syncCall("CanGetPdfSummary", request, CanGetPdfSummaryResponse.class, func);
	}

	@Override
	public void getPdfSummary(GetPdfSummaryRequest request, Action1<GetPdfSummaryResponse> func)
	{
		syncCall("GetPdfSummary", request, GetPdfSummaryResponse.class, func);
	}

	@Override
	public void canGetPdfSummary(CanGetPdfSummaryRequest request, Action1<CanGetPdfSummaryResponse> func, Action1<Exception> errHandler)
	{
		// errHandler is the only addition over the overload above.
		syncCall("CanGetPdfSummary", request, CanGetPdfSummaryResponse.class, func, errHandler);
	}

	@Override
	public void getPdfSummary(GetPdfSummaryRequest request, Action1<GetPdfSummaryResponse> func, Action1<Exception> errHandler)
	{
		syncCall("GetPdfSummary", request, GetPdfSummaryResponse.class, func, errHandler);
	}


}
