/*
 * Adapts the base repository to a target object supplied at runtime. The constructor registers the
 * repository in the environment's registry and then hands the target and tag to the registrar and
 * the binder. On each request, createQuery passes the parameters through registerPackageKeys,
 * which tracks the key of every PackageInfo argument. On each response, the header goes to the
 * event bindings before the base handling runs. parseResponse builds a map of packages by class,
 * dispatches it to the target when one is set, and returns the response's package container.
 */
package eu.pelravex.android.finance.repository.builder;

import eu.pelravex.android.finance.communication.query.QueryType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.android.finance.repository.BaseRepository;
import eu.pelravex.model.data.BankingPackage;

import java.util.HashMap;

import unnamed.PackageContainer;
import unnamed.PackageDispatcher;
import unnamed.PackageMapBuilder;
import unnamed.QueryData;
import unnamed.RepositoryBinder;
import unnamed.RepositoryDescriptor;
import unnamed.RepositoryEnvironment;
import unnamed.RepositoryEvents;
import unnamed.QueryRequest;
import unnamed.RepositoryRegistrar;
import unnamed.SqlResponse;
import unnamed.StepResult;
import unnamed.TypeUtils;

public class DynamicRepository extends BaseRepository {

	/**
	 * May be null; in that case dispatchPackageMap still builds the package map but delivers it
	 * nowhere.
	 */
	Object target;

	private final RepositoryEvents events = new RepositoryEvents();

	@Override
	protected QueryData createQuery(Object params) {
		return registerPackageKeys((QueryData) params);
	}

	@Override
	protected Object parseResponse(CommunicationResponse response) {
		return toPackageMap(response);
	}

	public DynamicRepository(RepositoryEnvironment builder, String tag, Object target) {
		// Both descriptor types are Object, so parameters and results are cast where they are
		// used, as createQuery and dispatchPackageMap do with QueryData.
		super(builder.getRegistry().getExecutor(), new RepositoryDescriptor(Object.class, Object.class, tag), builder.getCacheManager());
		this.target = target;

		// The registry registration comes before the registrar and binder calls, so the registry
		// already holds this repository when they run.
		builder.getRegistry().register(repositoryKey, this);
		RepositoryRegistrar.register(target, this, tag);
		RepositoryBinder.bind(target, this, tag);
	}

	/**
	 * Where the events of the given class that this repository's responses bring are handled.
	 */
	public RepositoryEvents.Binding on(Class<? extends StepResult> type) {
		return events.on(type);
	}

	/**
	 * The response's header is reported to the event handlers first (an Auth status is not a
	 * success, so no packages follow it).
	 */
	@Override
	public void handleResponse(QueryRequest query, SqlResponse sqlResponse) {
		events.onResponse(sqlResponse.getResponse().getResponseHeader());
		super.handleResponse(query, sqlResponse);
	}

	protected PackageContainer toPackageMap(CommunicationResponse response) {
		dispatchPackageMap(response);
		return response.getPackageMap();
	}

	private void dispatchPackageMap(CommunicationResponse response) {
		// Reads the parameters of the current request, and getParams must return a QueryData or
		// this cast throws.
		boolean isPost = ((QueryData) getParams()).getType() == QueryType.POST;
		HashMap<Class, BankingPackage> packageMap = PackageMapBuilder.build(this, response.getPackageMap(), isPost);

		if (target != null) {
			PackageDispatcher.dispatch(target, packageMap, repositoryKey.getPackageKey());
		}
	}

	protected QueryData registerPackageKeys(QueryData queryData) {
		for (Object argument : queryData.getArguments()) {
			// Arguments for which the cast gives null are skipped, so only PackageInfo keys reach
			// the request tracker.
			PackageInfo packageInfo = TypeUtils.cast(argument, PackageInfo.class);
			if (packageInfo != null)
				requestTracker.track(packageInfo.getKey());
		}

		return queryData;
	}

}
