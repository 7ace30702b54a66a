/*
 * Items-list request specialized for articles. It picks the article content and info query
 * definitions and a creator that builds this type, then defers building to the ItemsListRequest
 * create helper. The content definition is also reported through getContentQueryDef.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.articles.ArticlesListParams;
import eu.pelravex.vas.impl.items.ItemsListRequest;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.ArticlesListRequestCreator;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Supplier;

/**
 * Pobiera liste artykulow Request.
 */
@Json
@Root(name = "request")
public class ArticlesListRequest extends ItemsListRequest {

    public static final Parcelable.Creator<ArticlesListRequest> CREATOR = new ClassParcelableCreator<>(ArticlesListRequest.class);

    /**
     * Supplies the factory that turns the built query objects into an ArticlesListRequest, since
     * the constructor here is private.
     */
    private static final Supplier<BaseSerializableQuery[], ArticlesListRequest> CREATE_ACTION = new ArticlesListRequestCreator();

    private static final GetDsQueries ARTICLES_LIST_CONTENT = GetDsQueries.ARTICLES_LIST_CONTENT;

    public static ArticlesListRequest create(ArticlesListParams queryParams, PageInfo pageInfo) {
        return create(queryParams, pageInfo, ARTICLES_LIST_CONTENT, GetDsQueries.ArticlesListInfo, CREATE_ACTION);
    }

    private ArticlesListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public ArticlesListRequest(Parcel in) { super(in); }

    /**
     * Returns the same definition that create passes as the content query, keeping the two in
     * step.
     */
    @Override
    protected GetDsQueries getContentQueryDef() {
        return ARTICLES_LIST_CONTENT;
    }
}
