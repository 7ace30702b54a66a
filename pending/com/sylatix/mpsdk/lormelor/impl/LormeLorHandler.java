/*
 * Runs remote operations for one session: execute turns an OperationEvent into a CmsDTask through
 * RequestFactory and runs it on a fresh HandlerThread, and the task reports back through the
 * OperationListener methods. A success in mode 1 or 3 is followed by a result request built by
 * finish, and the LormeLorCallback hears the final outcome only after that request completes.
 * Failures marked RETRY_APPLICABLE are rescheduled with delays from the context options until the
 * retry limit is reached, and SESSION_EXPIRED stops the handler. pendingEvent, currentTask,
 * retryCount, lastResult and outcome carry state between these callbacks.
 */
package com.sylatix.mpsdk.lormelor.impl;

import core.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import data.CardPayload;
import data.DeleteCardData;
import data.EnrollPayload;
import data.NotifyPayload;
import data.OperationEvent;
import data.PaymentPayload;
import data.ProvisionData;
import data.ResultPayload;
import cmsd.requests.CmsDTask;
import payment.card.OperationResult;
import rmgk.LormeLorContext;
import lormelor.LormeLorCallback;
import remote.ops.LogTags;
import log.mpsdk.Logger2;
import app.payment.crypto.SessionContext;

import android.os.Handler;
import android.os.HandlerThread;

import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDSessionData;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.lormelor.constants.Outcome;

/**
 * Implements Runnable so that a restart retry can post the handler itself, and run then replays
 * the stored pendingEvent through execute.
 */
public final class LormeLorHandler implements OperationListener, Runnable {

	private final Logger2 tracer = Logger2.getInstance(LogTags.lormeLorTag);

	/**
	 * Result of the mode 1 or 3 step, kept by finish until the follow-up result request completes
	 * and then reported to resultSink.
	 */
	private OperationResult lastResult;
	/**
	 * SUCCESS or ERROR for lastResult, and null again once the branch for modes 2 and 4 has
	 * reported it.
	 */
	private Outcome outcome;
	/**
	 * Set to State.RUNNING by execute and back to State.IDLE by each final callback.
	 */
	private int state;

	public static final class State {

		public final static int RUNNING = 1;
		public final static int IDLE = 2;

		protected State() {
		}
	}

	private LormeLorCallback resultSink;
	private LormeLorContext context;
	private CmsDTask currentTask;
	private CmsDSessionData sessionData;
	private String sessionKey;
	/**
	 * Counts retries starting from -1: the first RETRY_APPLICABLE failure makes it 0, which is
	 * also the index into the retry delay table.
	 */
	private int retryCount;
	private RequestFactory requestFactory;
	private SessionData sessionInfo;
	/**
	 * Service id of a task that is re-run in place, and null once retries are exhausted.
	 */
	private String taskId;
	/**
	 * Thread for the current or scheduled task, and each listener callback quits it before
	 * deciding what comes next.
	 */
	private HandlerThread thread;
	/**
	 * Last event passed to execute, which a restart retry replays.
	 */
	private OperationEvent pendingEvent;
	/**
	 * Set by stop or by a SESSION_EXPIRED failure, and it makes getMode return Phase.DONE.
	 */
	private boolean stopped;

	public static final class Phase {

		public final static int RETRYING = 1;
		public final static int DONE = 2;

		protected Phase() {
		}
	}

	public LormeLorHandler(final LormeLorContext context, final String sessionKey,
			final LormeLorCallback resultSink, final CmsDSessionData sessionData) {
		this.context = context;
		this.sessionKey = sessionKey;
		this.resultSink = resultSink;
		this.sessionData = sessionData;

		this.state = State.IDLE;
		this.sessionInfo = new SessionData(sessionKey, sessionData);
		this.requestFactory = new RequestFactory(context, sessionInfo);
		// Starts at -1 so that the first increment in handleFailure yields delay index 0.
		this.retryCount = -1;
	}

	/**
	 * Stores the result and sends the matching result request.
	 */
	private void finish(final OperationResult result, final boolean success) {
		lastResult = result;
		if (success) {
			outcome = Outcome.SUCCESS;
		} else {
			outcome = Outcome.ERROR;
		}
		final ResultPayload payload = new ResultPayload(result.getStatus().getRequestId(),
				outcome.toString(), result.getStatus().getErrorCode(), result.getStatus().getErrorDescription());
		final OperationEvent completionEvent;
		// A provision result gets its own result mode, and every other mode uses Mode.RESULT.
		if (result.getMode() == Mode.PROVISION) {
			completionEvent = new OperationEvent(Mode.PROVISION_RESULT, payload);
		} else {
			completionEvent = new OperationEvent(Mode.RESULT, payload);
		}
		// Reuses execute, so pendingEvent, currentTask and state all move on to the result
		// request.
		execute(completionEvent);
	}

	@Override
	public final void notifyComplete(final OperationResult result) {
		// Passes the result to onStarted of the callback, which is not a final outcome.
		resultSink.onStarted(result);
	}

	@Override
	public final void handleOutcome(final OperationResult result) {
		// quitSafely lets messages that are already due finish but drops delayed ones, so no stale
		// retry fires after the outcome.
		if (thread != null && thread.isAlive()) {
			thread.quitSafely();
			thread = null;
		}
		retryCount = -1;
		currentTask = null;
		switch (result.getMode()) {
			// modes that are followed by a result request
			case 1:
			case 3:
				finish(result, true);
				break;
			// result requests
			case 2:
			case 4:
				state = State.IDLE;
				// Reports lastResult as stored by finish, not the result object of the result
				// request itself.
				switch (outcome) {
					case SUCCESS:
						resultSink.onSuccess(lastResult);
						break;
					case ERROR:
						resultSink.onFailure(lastResult);
						break;
					default:
						break;
				}
				// Clearing both leaves nothing from this operation for the next two-step operation
				// to pick up.
				outcome = null;
				lastResult = null;
				break;

			default:
				state = State.IDLE;
				resultSink.onSuccess(result);
				break;
		}
	}

	@Override
	public final void handleFailure(final OperationResult result, final int delay) {
		if (thread != null && thread.isAlive()) {
			thread.quitSafely();
			thread = null;
		}
		if (result.getException() != null && result.getException() instanceof LormeLorException) {
			final LormeLorException exception = (LormeLorException) result.getException();
			switch (exception.getErrorCode()) {
				case "RETRY_APPLICABLE":
					// Example: with max retries 3 and no server delay, the failures use indexes 0,
					// 1 and 2 of retryDelays, and the fourth failure makes retryCount 3 and ends
					// the retries.
					retryCount++;
					context.getOptions().getMaxRetries();
					if (retryCount < context.getOptions().getMaxRetries()) {
						final int sleep;
						if (delay != -1) {
							sleep = delay;
						} else {
							context.getOptions().getMaxRetries();
							// The delay table holds seconds, so a value of 5 at the current index
							// gives 5000 ms.
							sleep = context.getOptions().getRetryDelays()[retryCount] * 1000;
						}
						// Restart mode posts this handler, so run calls execute on pendingEvent
						// and builds a new task with a new service id, while the other path runs
						// the same task object again under its old id.
						if (pendingEvent.getMode() == Mode.RESTART_ON_RETRY) {
							thread = new HandlerThread("LormeLorHandlerThread");
							thread.start();
							final Handler h = new Handler(thread.getLooper());
							h.postDelayed(this, sleep);
						} else {
							scheduleRun(currentTask, sleep);
							taskId = currentTask.getServiceId();
						}
					} else {
						// Retries are exhausted, so the retry state is cleared and the failure is
						// reported as a cancellation.
						taskId = null;
						retryCount = -1;
						currentTask = null;
						pendingEvent = null;
						switch (result.getMode()) {
							case 1:
							case 3:
								finish(result, false);
								break;
							case 2:
							case 4:
								state = State.IDLE;
								// Modes 2 and 4 report the stored result of the first step,
								// rewritten as cancelled.
								lastResult.getStatus().setErrorCode("CANCELED");
								lastResult.getStatus().setErrorDescription("API execution has been cancelled.");
								resultSink.onFailure(lastResult);
								break;
							default:
								state = State.IDLE;
								result.getStatus().setErrorCode("CANCELED");
								result.getStatus().setErrorDescription("API execution has been cancelled.");
								resultSink.onFailure(result);
						}
					}
					return;
				// Ends the session: onError is called, the handler marks itself stopped, and no
				// result request follows.
				case "SESSION_EXPIRED":
					state = State.IDLE;
					resultSink.onError(result);
					retryCount = -1;
					currentTask = null;
					stopped = true;
					return;
				default:
					break;
			}
		}
		// Failures that are not retryable, or not a LormeLorException, are reported at
		// once without a retry.
		switch (result.getMode()) {
			case 1:
			case 3:
				finish(result, false);
				break;
			case 2:
			case 4:
				state = State.IDLE;
				resultSink.onFailure(lastResult);
				break;
			default:
				state = State.IDLE;
				resultSink.onFailure(result);
				break;
		}
	}

	/**
	 * Returns the new task's service id, or null for an unknown mode, in which case pendingEvent
	 * is still replaced but state stays unchanged.
	 */
	public final String execute(final OperationEvent event) {

		pendingEvent = event;
		final CmsDTask task;

		// Each mode fixes the payload class, and a payload of another class makes the cast throw
		// ClassCastException.
		switch (event.getMode()) {
			case 1:
				final ProvisionData notifyData = (ProvisionData) event.getPayload();
				task = requestFactory.createNotifyRequest(notifyData, this);
				break;
			case 3:
				final ProvisionData provisionData = (ProvisionData) event.getPayload();
				task = requestFactory.createReplenishRequest(provisionData, this);
				break;
			case 2:
				final ResultPayload resultData = (ResultPayload) event.getPayload();
				task = requestFactory.createResultRequest(resultData, this);
				break;
			case 4:
				final ResultPayload cardResultData = (ResultPayload) event.getPayload();
				task = requestFactory.createCardRequest(cardResultData, this);
				break;
			case 5:
				task = requestFactory.createPaymentRequest(this);
				break;
			case 6:
				final CardPayload cardData = (CardPayload) event.getPayload();
				task = requestFactory.createLookupRequest(cardData, this);
				break;
			case 7:
			case 8:
				final EnrollPayload enrollData = (EnrollPayload) event.getPayload();
				task = requestFactory.createEnrollRequest(enrollData, this);
				break;
			case 9:
			case 10:
				final PaymentPayload paymentData = (PaymentPayload) event.getPayload();
				task = requestFactory.createReplenishTask(paymentData, this);
				break;
			case 11:
				final NotifyPayload deleteData = (NotifyPayload) event.getPayload();
				task = requestFactory.createDeleteRequest(deleteData, this);
				break;
			case 12:
				final DeleteCardData statusData = (DeleteCardData) event.getPayload();
				task = requestFactory.createStatusRequest(statusData, this);
				break;
			case 13:
				task = requestFactory.createActivationRequest(this);
				break;
			default:
				task = null;
				break;
		}
		if (task != null) {
			currentTask = task;
			state = State.RUNNING;
			scheduleRun(task, 0);
			return task.getServiceId();
		}
		return null;
	}

	/**
	 * Runs the task on a new handler thread after the given delay.
	 */
	private void scheduleRun(final CmsDTask task, final int delay) {
		// The delay is in milliseconds, and 0 runs the task as soon as the new looper starts.
		thread = new HandlerThread("LormeLorHandlerThread");
		thread.start();
		final Handler h = new Handler(thread.getLooper());
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				task.execute();
			}
		}, delay);
	}

	public final int getState() {
		return state;
	}

	public final String getSessionKey() {
		return sessionKey;
	}

	public final void stop() {
		stopped = true;
	}

	/**
	 * Returns Phase.RETRYING only while the handler is not stopped and sessionInfo reports valid,
	 * and Phase.DONE otherwise.
	 */
	public final int getMode() {
		if (stopped) {
			return Phase.DONE;
		}
		if (sessionInfo.isValid()) {
			return Phase.RETRYING;
		}
		return Phase.DONE;
	}

	public final void updateSession(final CmsDSessionData sessionData) {
		// Null is ignored, and otherwise both sessionInfo and the factory switch to the new data,
		// so tasks created later use it.
		if (sessionData != null) {
			this.sessionData = sessionData;
			sessionInfo = new SessionData(sessionKey, sessionData);
			requestFactory.setSessionData(sessionInfo);
		}
	}

	public final SessionContext getSessionData() {
		return sessionData;
	}

	public final void setSessionKey(final String sessionKey) {
		this.sessionKey = sessionKey;
	}

	@Override
	public final void run() {
		execute(pendingEvent);
	}
}
