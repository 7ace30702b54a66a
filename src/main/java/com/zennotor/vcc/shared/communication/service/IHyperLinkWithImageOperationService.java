/*
 * Hyperlink queries: all hyperlinks with image for the client, metadata for one link, hyperlinks
 * with categories, and hyperlinks for a profile. The first four methods take only a result
 * callback, func; the last four repeat them with errHandler, an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetAllHyperlinksWithImageWithCategoriesDTO;
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataRequest;
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataResponse;
import com.zennotor.vcc.android.rest.GetHyperLinkWithImageByClientDto;
import com.zennotor.vcc.android.rest.GetHyperlinkTemplatesRequest;

/**
 * Operations of the "HyperLinkWithImageOperation" service, as HyperLinkWithImageOperationServiceRestProxy calls them.
 */
public interface IHyperLinkWithImageOperationService {
    /**
     * Its DTO type differs from the two category queries, so it needs a separate callback.
     */
    void getAllHyperlinkWithImage(Action1<GetHyperLinkWithImageByClientDto> func);
    void getHyperLinkMetadata(GetHyperLinkMetadataRequest request, Action1<GetHyperLinkMetadataResponse> func);
    /**
     * Delivers the same DTO type as getHyperlinksWithImageForProfile but needs no request, so one
     * handler can serve both.
     */
    void getHyperLinksWithImage(Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func);
    void getHyperlinksWithImageForProfile(GetHyperlinkTemplatesRequest request, Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func);
    void getAllHyperlinkWithImage(Action1<GetHyperLinkWithImageByClientDto> func, Action1<Exception> errHandler);
    void getHyperLinkMetadata(GetHyperLinkMetadataRequest request, Action1<GetHyperLinkMetadataResponse> func, Action1<Exception> errHandler);
    void getHyperLinksWithImage(Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func, Action1<Exception> errHandler);
    void getHyperlinksWithImageForProfile(GetHyperlinkTemplatesRequest request, Action1<GetAllHyperlinksWithImageWithCategoriesDTO> func, Action1<Exception> errHandler);
}
