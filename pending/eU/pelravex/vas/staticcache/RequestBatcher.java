package eu.pelravex.vas.staticcache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import operation.binding.ResultListener;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.android.utils.collection.ListMultiMap;
import eu.pelravex.vas.navigation.BackgroundTask;
import task.BaseParams;

/**
 * An utility designed to collect and drive execution of multiple requests.
 * 
 *
 * @param <Request> The type of request to be batched. 
 */
public class RequestBatcher<Request> {
	/**
	 * Each request collects a list of listeners; the LinkedHashMap keeps insertion order until
	 * dispatch copies it.
	 */
	private ListMultiMap<Request, ResultListener<? super DownloadResult2<String>>, List<ResultListener<? super DownloadResult2<String>>>> callbacks = 
		new ListMultiMap<Request, ResultListener<? super DownloadResult2<String>>, List<ResultListener<? super DownloadResult2<String>>>>(
				new LinkedHashMap<Request, List<ResultListener<? super DownloadResult2<String>>>>(),
				new ListCollectionCreator<>());

	private BaseParams executor;
	private Resolver<? super Request> resolver;
	/**
	 * Captured when dispatch runs, so a listener set later does not affect a task already started.
	 */
	private CompletionListener completionListener;

	public RequestBatcher(BaseParams executor, Resolver<? super Request> resolver) {
		this.executor = executor;
		this.resolver = resolver;
	}
	
	public void setCompletionListener(CompletionListener listener) {
		this.completionListener = listener;
	}

	/*
	 * Utils class to reduce boilerplate code.
	 */
	private static class ResolvedRequest<Request> {
		private DownloadResult2<String> result;
		private Request request;

		private ResolvedRequest(DownloadResult2<String> result, Request request) {
			// A null resolver result becomes ERROR, so listeners never receive null.
			this.result = result == null ? new DownloadResult2<String>(null, DownloadResult.ERROR) : result;
			this.request = request;
		}

		public Request getRequest() {
			return request;
		}

		public DownloadResult2<String> getResult() {
			return result;
		}
	}

	/*
	 * Task responsible for dispatching result to listeners and the completion listener.
	 */
	private static class DispatchTask<Request> extends BackgroundTask<ResolvedRequest<Request>, Void> {
		private Map<Request, List<ResultListener<? super DownloadResult2<String>>>> callbacks;
		private CompletionListener completionListener;
		private Resolver<? super Request> resolver;

		/**
		 * Create a new dispatch task.
		 * @param callbacks All callbacks to be notified in the task.
		 * @param completionListener The action invoked when task is complete.
		 * @param executor The task executor.
		 * @param resolver The resolver used to provide file locations.
		 */
		public DispatchTask(Map<Request, List<ResultListener<? super DownloadResult2<String>>>> callbacks,
				CompletionListener completionListener, BaseParams executor, Resolver<? super Request> resolver) {
			super(executor);
			this.callbacks = callbacks;
			this.completionListener = completionListener;
			this.resolver = resolver;
		}

		/**
		 * Listeners of each request are notified as soon as it resolves, before later requests
		 * finish.
		 */
		@Override
		public void onProgressUpdate(ResolvedRequest<Request> task) {
			if (task == null) {
				// nothing to be done
				return;
			}
			DownloadResult2<String> result = task.getResult();
			Request fr = task.getRequest();
			// The map is the snapshot from dispatch and holds every resolved request, so get
			// returns a list; null entries are skipped.
			List<ResultListener<? super DownloadResult2<String>>> taskCallbacks = callbacks.get(fr);
			for (ResultListener<? super DownloadResult2<String>> callback : taskCallbacks) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
		}

		/**
		 * Runs after every request has been resolved and published.
		 */
		@Override
		public void onPostExecute(Void param) {
			if (completionListener != null) {
				completionListener.onComplete();
			}
		}

		@Override
		public Void doInBackground() {
			// Resolves one request at a time. The HashMap snapshot does not keep the order in
			// which callbacks were added.
			for (Request request : callbacks.keySet()) {
				DownloadResult2<String> result = resolver.resolve(request);
				publishProgress(new ResolvedRequest<Request>(result, request));
			}
			return null;
		}
	}

	/**
	 * Add new pair of request <-> result listener. If multiple listeners are listening for result of same
	 * request they are all notified.
	 * @param request The request identifying the file.
	 * @param callback The callback listener notified when request is loaded
	 */
	public void addCallback(Request request, ResultListener<? super DownloadResult2<String>> callback) {
		// Null requests are silently dropped.
		if (request != null) {
			callbacks.put2(request, callback);
		}
	}

	/**
	 * Initialize execution of resolvers for all pairs of requests and result listeners.
	 * @return <code>true</code> if at least one load operation was initialized.
	 */
	public boolean dispatch() {
		// An empty batch still fires completion, synchronously, and returns false.
		if (callbacks.size() == 0) {
			if (completionListener != null) {
				completionListener.onComplete();
			}
			return false;
		} else {
			// Snapshot then clear, so callbacks added while the task runs go into the next batch.
			Map<Request, List<ResultListener<? super DownloadResult2<String>>>> callbacks = new HashMap<Request, List<ResultListener<? super DownloadResult2<String>>>>(this.callbacks.getMap());
			
			this.callbacks.clear();
			DispatchTask<Request> task = new DispatchTask<Request>(callbacks, completionListener, this.executor,
					this.resolver);
			task.execute();
			return true;
		}
	}
}
