/*
 * Builds the CmsDTask subclasses that LormeLorHandler runs, one factory method per request kind,
 * and stamps each task with a fresh service id from nextId. Every task gets the factory's context
 * and its current SessionData, along with the caller's payload and listener, and the listener
 * receives that task's completion callbacks. setSessionData swaps the session only for tasks
 * created after the call.
 */
package com.sylatix.mpsdk.lormelor.impl;

import core.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import data.CardPayload;
import data.CmsDRequestData;
import data.DeleteCardData;
import data.EnrollPayload;
import data.NotifyPayload;
import data.PaymentPayload;
import data.ProvisionData;
import data.ResultPayload;
import cmsd.requests.ChangeMobilePinTask;
import cmsd.requests.DeleteCardOperation;
import cmsd.requests.FetchDataTask;
import cmsd.requests.NotifyProvisionTask;
import cmsd.requests.ProvisionOperation;
import cmsd.requests.ProvisionTask;
import cmsd.requests.ReplenishOperation;
import cmsd.requests.SessionRequestTask;
import cmsd.requests.SetMobilePinOperation;
import cmsd.requests.TaskStatusTask;
import rmgk.LormeLorContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestFactory {

	/**
	 * Shared by all create methods and never reset, so ids stay distinct even within one
	 * millisecond, and AtomicLong keeps that true when several threads call in.
	 */
	private final AtomicLong idCounter = new AtomicLong();

	private LormeLorContext context;
	/**
	 * Replaced by setSessionData, and each task receives the value that is current when it is
	 * built.
	 */
	private SessionData session;

	/**
	 * Package-private, and LormeLorHandler builds one per handler with its own SessionData.
	 */
	RequestFactory(final LormeLorContext context, final SessionData session) {
		this.context = context;
		this.session = session;
	}

	// UTC timestamp followed by a running counter
	private String nextId() {
		// UTC keeps the timestamp part independent of the device time zone.
		final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// A new SimpleDateFormat is made on each call, since that class is not thread-safe and is
		// therefore not shared here.
		final DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
		// The counter is appended with no separator, so the first id is the 17-digit timestamp
		// followed by 1 and the tenth ends in 10, and the id grows longer as the counter grows.
		return df.format(calendar.getTime()) + idCounter.incrementAndGet();
	}

	public final ChangeMobilePinTask createEnrollRequest(final EnrollPayload payload, final OperationListener listener) {
		final String serviceId = nextId();
		final ChangeMobilePinTask task = new ChangeMobilePinTask(context, session, serviceId, payload, listener);
		return task;
	}

	public final ProvisionOperation createReplenishRequest(final ProvisionData data, final OperationListener listener) {
		final String serviceId = nextId();
		final ProvisionOperation task = new ProvisionOperation(context, session, serviceId, data, listener);
		return task;
	}

	/**
	 * Builds the same task type as createResultRequest, and both wrap a ResultPayload.
	 */
	public final NotifyProvisionTask createCardRequest(final ResultPayload payload, final OperationListener listener) {
		final String serviceId = nextId();
		final NotifyProvisionTask task = new NotifyProvisionTask(context, session, serviceId, payload, listener);
		return task;
	}

	public final ProvisionTask createReplenishTask(final PaymentPayload data, final OperationListener listener) {
		final String serviceId = nextId();
		final ProvisionTask task = new ProvisionTask(context, session, serviceId, data, listener);
		return task;
	}

	public final SessionRequestTask createLookupRequest(final CardPayload payload, final OperationListener listener) {
		final String serviceId = nextId();
		final SessionRequestTask task = new SessionRequestTask(context, session, serviceId, payload, listener);
		return task;
	}

	public final SetMobilePinOperation createPaymentRequest(final OperationListener listener) {
		// The caller gives no payload here, so an empty CmsDRequestData is built for the task.
		final CmsDRequestData requestData = new CmsDRequestData();
		final String serviceId = nextId();
		final SetMobilePinOperation task = new SetMobilePinOperation(this.context, session, serviceId, requestData, listener);
		return task;
	}

	public final NotifyProvisionTask createResultRequest(final ResultPayload payload, final OperationListener listener) {
		final String serviceId = nextId();
		final NotifyProvisionTask task = new NotifyProvisionTask(this.context, this.session, serviceId, payload, listener);
		return task;
	}

	public final ReplenishOperation createActivationRequest(final OperationListener listener) {
		// As in createPaymentRequest, the request data is a new empty CmsDRequestData.
		final CmsDRequestData requestData = new CmsDRequestData();
		final String serviceId = nextId();
		final ReplenishOperation task = new ReplenishOperation(context, session, serviceId, requestData, listener);
		return task;
	}

	public final FetchDataTask createDeleteRequest(final NotifyPayload payload, final OperationListener listener) {
		final String serviceId = nextId();
		final FetchDataTask getDataTask = new FetchDataTask(context, session, serviceId, payload, listener);
		return getDataTask;
	}

	public final DeleteCardOperation createStatusRequest(final DeleteCardData data, final OperationListener listener) {
		final String serviceId = nextId();
		final DeleteCardOperation task = new DeleteCardOperation(this.context, this.session, serviceId, data, listener);
		return task;
	}

	public final TaskStatusTask createNotifyRequest(final ProvisionData payload, final OperationListener listener) {
		final String serviceId = nextId();
		final TaskStatusTask task = new TaskStatusTask(context, session, serviceId, payload, listener);
		return task;
	}

	public final void setSessionData(final SessionData session) {
		// Tasks that were already built keep the session they were given.
		this.session = session;
	}
}
