package unnamed;

import android.os.Handler;
import android.os.Looper;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends the repositories' requests: each QueryRequest becomes a request of the RequestFactory
 * (the protocol's XML over the connection), run on the worker executor; its answer or error is
 * handed to the callback on the main thread. Callbacks are registered under their repository's
 * key.
 */
public class Communicator {

	private final RequestFactory requestFactory;
	private final Executor worker;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Map<Object, RequestCallback> callbacks = new HashMap<Object, RequestCallback>();

	public Communicator(RequestFactory requestFactory) {
		this(requestFactory, Executors.newSingleThreadExecutor());
	}

	public Communicator(RequestFactory requestFactory, Executor worker) {
		this.requestFactory = requestFactory;
		this.worker = worker;
	}

	public synchronized void registerCallback(RequestCallback callback, Object key) {
		callbacks.put(key, callback);
	}

	/**
	 * Without a callback, the answer goes to the callback registered under requestOwner, or to
	 * nobody.
	 */
	public void execute(final QueryRequest<QueryData> request,
			RequestCallback<QueryRequest<QueryData>, CommunicationResponse> requestCallback, Object requestOwner) {
		RequestCallback registered;
		synchronized (this) {
			registered = requestOwner != null ? callbacks.get(requestOwner) : null;
		}
		final RequestCallback<QueryRequest<QueryData>, CommunicationResponse> callback =
				requestCallback != null ? requestCallback : registered != null ? registered : NO_CALLBACK;
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final CommunicationResponse response = requestFactory.create(request.getQueryData(), request.getRequestInfo()).execute();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.handleResponse(request, response);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.handleError(request, e);
						}
					});
				}
			}
		});
	}

	/**
	 * Sends a QueryRequest whose answer nobody waits for; an error is only reported.
	 */
	public void send(Object request) {
		if (request instanceof QueryRequest) {
			execute((QueryRequest<QueryData>) request, null, null);
		}
	}

	private static final RequestCallback<QueryRequest<QueryData>, CommunicationResponse> NO_CALLBACK =
			new RequestCallback<QueryRequest<QueryData>, CommunicationResponse>() {
				@Override
				public void handleResponse(QueryRequest<QueryData> query, CommunicationResponse response) {
				}

				@Override
				public void handleError(QueryRequest<QueryData> query, Exception e) {
					ErrorHandler.handle(e, 0);
				}
			};
}
