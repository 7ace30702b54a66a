/*
 * Client proxy for the HyperLinkWithImageOperation service. Every interface method forwards to the
 * inherited syncCall with a fixed operation name, the request object when the operation has one,
 * the class the callback's result is typed as, and the caller's callback. Each of the four
 * operations has two overloads: one takes only the result callback, and the other also forwards an
 * Action1<Exception> error handler. The constructor only passes its collaborators up to
 * RestProxyBase.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetAllHyperlinksWithImageWithCategoriesDTO;
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataRequest;
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataResponse;
import com.zennotor.vcc.android.rest.GetHyperLinkWithImageByClientDto;
import com.zennotor.vcc.android.rest.GetHyperlinkTemplatesRequest;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class HyperLinkWithImageOperationServiceRestProxy extends  RestProxyBase implements IHyperLinkWithImageOperationService
{
	/**
	 * Overrides the base class hook that names the service; the operation strings in this class
	 * are passed to syncCall alongside it.
	 */
	@Override
	protected String getServiceName()
	{
		return "HyperLinkWithImageOperation";
	}
	
	public HyperLinkWithImageOperationServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void getAllHyperlinkWithImage(Action1<GetHyperLinkWithImageByClientDto> func)
	{
		// There is no request object here, so syncCall receives only the name, the response class
		// and the callback.
		syncCall("GetAllHyperlinkWithImage", GetHyperLinkWithImageByClientDto.class, func);
	}

	@Override
	public void getHyperLinkMetadata(GetHyperLinkMetadataRequest request, Action1<GetHyperLinkMetadataResponse> func)
	{
		syncCall("GetHyperLinkMetadata", request, GetHyperLinkMetadataResponse.class, func);
	}

	@Override
	public void getHyperLinksWithImage(Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func)
	{
		// Yields the same DTO type as getHyperlinksWithImageForProfile but sends no request
		// object.
		syncCall("GetHyperLinksWithImage", GetAllHyperlinksWithImageWithCategoriesDTO.class, func);
	}

	@Override
	public void getHyperlinksWithImageForProfile(GetHyperlinkTemplatesRequest request, Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func)
	{
		syncCall("GetHyperlinksWithImageForProfile", request, GetAllHyperlinksWithImageWithCategoriesDTO.class, func);
	}

	@Override
	public void getAllHyperlinkWithImage(Action1<GetHyperLinkWithImageByClientDto> func, Action1<Exception> errHandler)
	{
		// Same call as the one-callback overload, with errHandler forwarded as the final argument.
		syncCall("GetAllHyperlinkWithImage", GetHyperLinkWithImageByClientDto.class, func, errHandler);
	}

	@Override
	public void getHyperLinkMetadata(GetHyperLinkMetadataRequest request, Action1<GetHyperLinkMetadataResponse> func, Action1<Exception> errHandler)
	{
		syncCall("GetHyperLinkMetadata", request, GetHyperLinkMetadataResponse.class, func, errHandler);
	}

	@Override
	public void getHyperLinksWithImage(Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func, Action1<Exception> errHandler)
	{
		syncCall("GetHyperLinksWithImage", GetAllHyperlinksWithImageWithCategoriesDTO.class, func, errHandler);
	}

	@Override
	public void getHyperlinksWithImageForProfile(GetHyperlinkTemplatesRequest request, Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func, Action1<Exception> errHandler)
	{
		syncCall("GetHyperlinksWithImageForProfile", request, GetAllHyperlinksWithImageWithCategoriesDTO.class, func, errHandler);
	}


}
