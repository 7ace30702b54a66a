/*
 * Loads portfolio data through two registered package requests and hands the parsed result to the
 * listener and to result delivery. requestPortfolio either delivers the result already held in
 * repositoryState, or, when there is none or a reload is forced and nothing is loading, builds a
 * RequestInfo and sends it through executeRequest with the portfolio request handler. The
 * constructor registers both request wrappers in the RequestRegistry under their keys.
 * onPortfolioLoaded parses the response's package map into the three saved-state tables, clears
 * the loading flag, stores the result and delivers it. addPackageInfos turns each saved package
 * info into a paged or plain request package and tracks its key.
 */
package pl.britero.britero24.ui.portfolio.repository;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.portfolio.model.PortfolioElement;
import com.dorrebex.modules.portfolio.model.PortfolioPackageInfo;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.query.serializer.request.PagedPackageInfoImpl;
import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.android.finance.repository.BaseRepository;
import eu.pelravex.android.finance.repository.RepositoryState;
import eu.pelravex.model.data.TableImpl;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import unnamed.RepositoryListener;
import unnamed.RepositoryLoadMode;
import eu.pelravex.vas.query.RequestRegistry;
import unnamed.RequestInfo;
import unnamed.CustomDataRequest;
import unnamed.QueryData;
import unnamed.PackageContainer;
import unnamed.ResultHandler;
import unnamed.RequestBuilder;
import unnamed.RepositoryDescriptor;
import unnamed.ServerResponse;
import unnamed.PackageRequest;
import cache.CacheManager;
import unnamed.PortfolioParams;
import unnamed.PackagesHandler;
import unnamed.PortfolioHandler;
import unnamed.PortfolioData;
import unnamed.PortfolioParser;

public class PortfolioRepository extends BaseRepository {
	/**
	 * Each key is both the name a PackageRequest is built with and the key it is registered under;
	 * the portfolio key is also passed to executeRequest.
	 */
	private static final String PORTFOLIO_REQUEST_KEY = "PF_REQUEST";
	private static final String PACKAGES_REQUEST_KEY = "PACKAGES_REQUEST";

	/**
	 * These three tables are filled by PortfolioParser in onPortfolioLoaded and kept across state
	 * saves under the given names.
	 */
	@SaveState(name = "PDS_TABLE")
	public TableImpl<PageDescriptor> pdsTable;
	@SaveState(name = "INFOS_TABLE")
	public TableImpl<PortfolioPackageInfo> infosTable;
	@SaveState(name = "ELEMENTS_TABLE")
	public TableImpl<PortfolioElement> elementsTable;

	/**
	 * Each handler is built with a reference to this repository.
	 */
	private ResultHandler<RequestInfo<QueryData>, ServerResponse> packagesHandler = new PackagesHandler(this);
	private ResultHandler<RequestInfo<QueryData>, ServerResponse> portfolioHandler = new PortfolioHandler(this);
	public ResultHandler defaultHandler = loaderCallback;
	/**
	 * Field initializers run after super(...) returns and before the constructor body, so both
	 * request wrappers already exist when the constructor registers them; each pairs its key, the
	 * cache manager and its result handler.
	 */
	private ResultHandler<RequestInfo<QueryData>, CommunicationResponse> portfolioRequest = new PackageRequest(PORTFOLIO_REQUEST_KEY,
		getCacheManager(), portfolioHandler, this);
	private ResultHandler<RequestInfo<QueryData>, CommunicationResponse> packagesRequest = new PackageRequest(PACKAGES_REQUEST_KEY,
		getCacheManager(), packagesHandler, this);

	@Override
	public QueryData createQuery(Object repositoryParams) {
		return createRequest((PortfolioParams) repositoryParams);
	}

	@Override
	protected Object parseResponse(CommunicationResponse value) {
		return parseResponse2(value);
	}

	@Override
	public void requestLoad(Object repositoryParams, RepositoryLoadMode mode) {
		requestPortfolio((PortfolioParams) repositoryParams, mode);
	}

	/**
	 * These static accessors return internal fields of the given repository: handlerOf returns the
	 * cache manager and navigatorOf returns the listener.
	 */
	public static RepositoryState stateOf(PortfolioRepository repositoryArg) {
		return repositoryArg.repositoryState;
	}

	public static CacheManager handlerOf(PortfolioRepository repositoryArg) {
		return repositoryArg.cacheManager;
	}

	public static RepositoryListener navigatorOf(PortfolioRepository repositoryArg) {
		return repositoryArg.listener;
	}

	public static ResultHandler packagesRequestOf(PortfolioRepository repositoryArg) {
		return repositoryArg.packagesRequest;
	}

	public PortfolioRepository(RequestRegistry requestRegistry, RepositoryDescriptor descriptor, CacheManager cacheManager) {
		super(requestRegistry, descriptor, cacheManager);
		// Each wrapper is registered under the same key it was constructed with.
		requestRegistry.register(portfolioRequest, PORTFOLIO_REQUEST_KEY);
		requestRegistry.register(packagesRequest, PACKAGES_REQUEST_KEY);
	}

	/**
	 * method called when portfolio data from server has arrived
	 * 
	 * @param response
	 *            received request's data
	 * @param requestInfo
	 *            info about the request which returned
	 */
	public void onPortfolioLoaded(ServerResponse response, RequestInfo requestInfo) {
		// The parser is built from the response's package map and the three tables, and its result
		// is read twice: once to store and once to deliver.
		PackageContainer packageContainer = response.getPayload().getPackageMap();
		PortfolioParser parser = new PortfolioParser(elementsTable, infosTable, pdsTable, packageContainer);

		// The loading flag is cleared and the listener notified before delivery, so a
		// requestPortfolio call made during delivery passes the isLoading check.
		setLoading(false);
		listener.onLoadingFinished();
		// With the stored result, later requestPortfolio calls are answered without a request
		// unless forceReload is set.
		repositoryState.setResult(parser.getResult());
		deliverResult(parser.getResult());

	}

	/**
	 * adds to the request builder the packages which are needed to retrieve
	 * all portfolio data
	 * 
	 * @param infosTable
	 *            table keeping information about portfolio package list.
	 * @param requestBuilder
	 *            request builder in which packages should be added.
	 */
	public void addPackageInfos(TableImpl<PortfolioPackageInfo> infosTable, RequestBuilder requestBuilder) {
		// Each package info becomes one request package whose key is tracked: KK, DL and CR get a
		// paged package set to page 1, and the other listed names get a plain package.
		for (PortfolioPackageInfo info : infosTable) {
			PackageInfo packageInfo;
			switch (info.getName()) {
			case "KK":
			case "DL":
			case "CR":
				packageInfo = new PagedPackageInfoImpl<>(info.getName(), info.getIndex()).setPage(Integer.valueOf(1));
				break;
			case "AA":
			case "IP":
			case "DC":
			case "SM":
			case "IG":
				packageInfo = new PackageInfoImpl<>(info.getName(), info.getIndex());
				break;
			default:
				// Any other name throws and ends the loop; packages added by earlier iterations
				// stay in the builder.
				throw new IllegalStateException(String.format("Illegal portfolio package: %s", info.toString()));
			}
			requestBuilder.addPackage(packageInfo);
			requestTracker.track(packageInfo.getKey());
		}
	}

	/**
	 * method used to start loading portfolio data from server; a stored
	 * result is delivered instead unless a reload is forced
	 * 
	 * @param params
	 *            parameters specifying what portfolio data is to be loaded
	 * @param loadMode
	 *            specify how request is to processed
	 */
	public void requestPortfolio(PortfolioParams params, RepositoryLoadMode loadMode) {
		// Example: with a stored result and forceReload false, the stored result is delivered and
		// nothing is sent. With forceReload true, a new request starts unless one is already
		// loading, in which case the call does nothing.
		if (repositoryState.getResult() != null && !loadMode.forceReload) {
			deliverResult(repositoryState.getResult());
		} else {
			if (!isLoading()) {
				// The params are saved in repositoryState before the request is sent.
				repositoryState.setParams(params);
				listener.onLoadingStarted();
				// The flag is set before building, so any second call made before
				// onPortfolioLoaded clears it is ignored.
				setLoading(true);
				RequestBuilder requestBuilder = new RequestBuilder();
				requestBuilder.withParams(params).withMode(loadMode, cacheManager);
				RequestInfo requestInfo = requestBuilder.build();
				requestTracker.track(params.getKey());

				executeRequest(requestInfo, portfolioRequest, PORTFOLIO_REQUEST_KEY);
			}
		}
	}

	@Override
	public void executeRequest(RequestInfo requestInfo, ResultHandler handler, Object key) {
		// Every request goes through the communicator with the given handler and key.
		communicator.execute(requestInfo, handler, key);
	}

	protected PortfolioData parseResponse2(CommunicationResponse response) {
		return null;
	}

	/**
	 * Wraps the single params object in a one-element list for a CustomDataRequest, and tracks the
	 * params key as requestPortfolio does.
	 */
	public CustomDataRequest createRequest(PortfolioParams params) {
		requestTracker.track(params.getKey());
		List<PortfolioParams> paramList = new ArrayList<PortfolioParams>();
		paramList.add(params);
		CustomDataRequest request = new CustomDataRequest();
		request.setItems(paramList);
		return request;
	}

}
