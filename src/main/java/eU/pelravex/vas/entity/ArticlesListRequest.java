/*
 * Builds the article-list content request for a filter source and page info by passing
 * applyToSections two screen types, ARTICLES_LIST_CONTENT and ArticlesListInfo, plus a factory
 * that turns a QueryBase array into an instance. getType returns the same screen type that create
 * passes first.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.list.AbstractItem;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.matchers.PageInfo;

@Json
public class ArticlesListRequest extends AbstractItem {
    /**
     * Gives applyToSections a way to reach the private constructor from an array of QueryBase.
     */
    private static final Converter<QueryBase[], ArticlesListRequest> factory = params -> new ArticlesListRequest(params);
    /**
     * Shared by create and getType so both report ARTICLES_LIST_CONTENT.
     */
    private static final ScreenType2 screenType = ScreenType2.ARTICLES_LIST_CONTENT;
    public static final Parcelable.Creator<ArticlesListRequest> CREATOR = new ParcelCreator<ArticlesListRequest>(ArticlesListRequest.class);

    private ArticlesListRequest(QueryBase... params) {
        super(params);
    }

    public ArticlesListRequest(Parcel in) {
        super(in);
    }

    public static ArticlesListRequest create(eu.pelravex.vas.article2.ArticlesListRequest filterSource, PageInfo pi) {
        return applyToSections(filterSource, pi, screenType, ScreenType2.ArticlesListInfo, factory);
    }

    @Override
    protected ScreenType2 getType() {
        return screenType;
    }
}
