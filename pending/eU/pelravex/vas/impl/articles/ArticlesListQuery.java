/*
 * Fetches one page of the articles list over the network. The base class runs the request against
 * the service named by getServiceClass, and executeRequest maps it to getArticlesList. Paging
 * changes are written straight into the stored request object.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.ArticlesListRequest;
import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.model.PageInfo;

import unnamed.ArticlesService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import eu.pelravex.vas.operations.ServiceQuery;

public class ArticlesListQuery extends BaseNetworkQuery<ArticlesListPackage, ArticlesService, ArticlesListRequest>
        implements ServiceQuery {


    public static final Creator<ArticlesListQuery> CREATOR = new ClassParcelableCreator<ArticlesListQuery>(ArticlesListQuery.class);

    public ArticlesListQuery(ArticlesListRequest request) {
        super(request);
    }

    protected ArticlesListQuery(Parcel source) {
        super(source);
    }

    @Override
    protected ServiceCall<ArticlesListPackage> executeRequest(ArticlesService service, ArticlesListRequest request) {
        return service.getArticlesList(request);
    }

    @Override
    public Class<ArticlesService> getServiceClass() {
        return ArticlesService.class;
    }

    @Override
    public void setPageRequest(PageInfo pageRequest) {
        getRequest().setPageRequest(pageRequest);
    }
}
