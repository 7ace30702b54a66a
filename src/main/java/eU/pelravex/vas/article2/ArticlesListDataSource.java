/*
 * Ties the articles list request to the service interface so the base request class can build a
 * service and run the fetch. Parcelling is left entirely to the superclass.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseServiceRequest;
import listing.ItemSourceConsumer;

import retrofit2.Call;

public class ArticlesListDataSource extends BaseServiceRequest<ArticlesListContent, ArticlesListApi, eu.pelravex.vas.entity.ArticlesListRequest> implements ItemSourceConsumer {

	public static final Creator<ArticlesListDataSource> CREATOR = new ParcelCreator<>(ArticlesListDataSource.class);

	protected ArticlesListDataSource(Parcel parcel) {
		super(parcel);
	}

	public ArticlesListDataSource(eu.pelravex.vas.entity.ArticlesListRequest request) {
		super(request);
	}

	@Override
	public Class<ArticlesListApi> getServiceClass() {
		// The base class uses this class to obtain the service that createCall receives.
		return ArticlesListApi.class;
	}

	@Override
	protected eu.pelravex.vas.query.Call2<ArticlesListContent> createCall(ArticlesListApi service, eu.pelravex.vas.entity.ArticlesListRequest request) {
		// The Retrofit call is wrapped in the app's RetrofitCall so the base request handles it
		// like any other Call2.
		return new eu.pelravex.vas.query.RetrofitCall<>(service.fetchArticles(request));
	}
}
