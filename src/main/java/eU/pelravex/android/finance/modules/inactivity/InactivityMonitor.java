/*
 * Watches for user inactivity and fires two staged timeouts on a Handler thread. The constructor
 * subscribes to interaction and session events. start() schedules a timer that checks every three
 * seconds how long ago the last activity was. Status moves WORKING to FIRST_TIMEOUT_HANDLING to
 * SECOND_TIMEOUT_HANDLING. Each timeout is posted at once when there is no session or it is idle;
 * otherwise a callback is registered on the busy session. stop() cancels the timer, and start()
 * must run on a Looper thread before any timeout fires.
 */
package eu.pelravex.android.finance.modules.inactivity;

import android.os.Handler;

import com.google.inject.Inject;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApplicationWindowHelper;
import unnamed.EventBus;
import unnamed.FirstTimeoutCallback;
import unnamed.FirstTimeoutRunnable;
import unnamed.InteractionEvent;
import unnamed.InteractionListener;
import unnamed.SecondTimeoutCallback;
import unnamed.SecondTimeoutRunnable;
import unnamed.SessionEvent;
import unnamed.SessionListener;
import unnamed.SessionState;

public class InactivityMonitor {
    /**
     * Defaults are 300000 ms (5 min) and 420000 ms (7 min).
     */
    final public static int DEFAULT_FIRST_TIMEOUT_MS = 5 * 60 * 1000;
    final public static int DEFAULT_SECOND_TIMEOUT_MS = 7 * 60 * 1000;


    /**
     * Timeouts are detected on a 3 s tick, so one can fire up to 3 s late.
     */
    final private static long TIMER_PERIOD_MS = 3000;
    private static final int MILLIS_PER_SECOND = 1000;    
    int firstTimeoutMs = DEFAULT_FIRST_TIMEOUT_MS;
    int secondTimeoutMs = DEFAULT_SECOND_TIMEOUT_MS;

    private ApplicationWindowHelper eventBus;

    private SessionState.Listener firstTimeoutListener;
    private SessionState.Listener secondTimeoutListener;
    private Handler handler;

    private Timer timer = new Timer();

    /**
     * Both timeouts are measured from this one stamp. With the defaults the second fires about 2
     * minutes after the first, because activity is no longer recorded once the first fires.
     */
    long lastActivityTime = 0;

    private MonitorStatus status = MonitorStatus.STOPPED;

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so start() makes fresh ones.
     */
    TimerTask timerTask = new InactivityTask();
    
    @Inject
    public InactivityMonitor(ApplicationWindowHelper eventBus) {
        this.eventBus = eventBus;
        // The listener fields are built by field initialisers, which run before this body, so they
        // are non-null here.
        this.eventBus.getEventManager().forType(InteractionEvent.class).register(interactionListener);
        this.eventBus.getEventManager().forType(SessionEvent.class).register(sessionListener);
    }

    public enum MonitorStatus {
        STOPPED, WORKING, FIRST_TIMEOUT_HANDLING, SECOND_TIMEOUT_HANDLING
    }

    class InactivityTask extends TimerTask {
		@Override
		public void run() {
        	checkTimeouts();
    	}
	}

    /**
     * Runs on the timer thread. Setting status before calling the handler stops the next tick from
     * firing the same stage twice.
     */
    void checkTimeouts() {
        long timeout = System.currentTimeMillis() - lastActivityTime;
        if (status == MonitorStatus.WORKING) {
            if (isExpired(timeout, firstTimeoutMs)) {
                status = MonitorStatus.FIRST_TIMEOUT_HANDLING;
                handleFirstTimeout();
            }
        } else if (status == MonitorStatus.FIRST_TIMEOUT_HANDLING) {
            if (isExpired(timeout, secondTimeoutMs)) {
                status = MonitorStatus.SECOND_TIMEOUT_HANDLING;
                handleSecondTimeout();
            }
        }
    }
    
    /**
     * Converts seconds to ms, so 60 becomes 60000. A null argument keeps the current value. Always
     * (re)starts monitoring.
     */
    public void setTimeouts(Integer firstTimeoutSeconds, Integer secondTimeoutSeconds){
    	applyTimeouts(firstTimeoutSeconds, secondTimeoutSeconds);
    	start();
    }

    private void applyTimeouts(Integer firstTimeoutSeconds, Integer secondTimeoutSeconds){
    	if (firstTimeoutSeconds!=null)
    		firstTimeoutMs = firstTimeoutSeconds * MILLIS_PER_SECOND;
    	if (secondTimeoutSeconds!=null)
    		secondTimeoutMs = secondTimeoutSeconds * MILLIS_PER_SECOND;
    }

    /**
     * The Handler binds to the calling thread's Looper and is created once. Timeout runnables are
     * posted there.
     */
    public void start() {
    	if (handler==null)
    		handler= new Handler();
        // When already running, start() only refreshes the idle clock.
        if (status == MonitorStatus.STOPPED){
        	timer = new Timer();
        	timerTask = new InactivityTask();
            lastActivityTime = System.currentTimeMillis();
            status = MonitorStatus.WORKING;
            timer.schedule(timerTask, TIMER_PERIOD_MS, TIMER_PERIOD_MS);
        }
        recordActivity();
    }

    @SuppressWarnings("incomplete-switch")
    public void recordActivity() {
        // Activity only counts in WORKING. Once a timeout is being handled, input is ignored until
        // resume().
        switch (status) {
			case WORKING: {
				lastActivityTime = System.currentTimeMillis();
			}
        }
    }

    protected void handleSecondTimeout() {
        SessionState session = SessionState.getInstance();
        if (session == null) {
            postSecondTimeout();
        } else {

            secondTimeoutListener = new SecondTimeoutCallback(this, session);
            // While the session is busy, the timeout is handed to the session listener instead of
            // being posted now.
            if (!session.isBusy())
                postSecondTimeout();
            else
                session.addListener(secondTimeoutListener);

        }
    }

    private void postSecondTimeout() {
        handler.post(new SecondTimeoutRunnable(this));
    }

    protected void handleFirstTimeout() {
        SessionState session = SessionState.getInstance();
        if (session == null) {
            postFirstTimeout();
        } else {
            firstTimeoutListener = new FirstTimeoutCallback(this, session);
            if (!session.isBusy()) {
                postFirstTimeout();
            } else {
                session.addListener(firstTimeoutListener);
            }
        }
    }

    private void postFirstTimeout() {
        handler.post(new FirstTimeoutRunnable(this));
    }

    private boolean isExpired(long timeout, int expectedTimeout) {
        return timeout > expectedTimeout;
    }

    /**
     * Setting STOPPED first makes any in-flight checkTimeouts() do nothing.
     */
    public void stop() {
        status = MonitorStatus.STOPPED;
        timerTask.cancel();
        timer.cancel();
    }
    
    /**
     * Only resets status and the idle clock. The timer is left alone, so this has effect only
     * while the timer from start() is still running.
     */
    public void resume() {
        status = MonitorStatus.WORKING;
        recordActivity();
    }    

    private void stopOnEvent() {
        stop();
    }

    public MonitorStatus getStatus() {
        return status;
    }

	private final EventBus<? super InteractionEvent, ? super Boolean> interactionListener = new InteractionListener(this);
	private final EventBus<? super SessionEvent, ? super Boolean> sessionListener = new SessionListener(this);

	// Accessors used by the listener and callback helper classes.
	public static void stopMonitor(InactivityMonitor obj) {
		obj.stopOnEvent();
	}
	/**
	 * Static helpers let the listener and callback classes reach private members.
	 */
	public static void notifySecondTimeout(InactivityMonitor obj) {
		obj.postSecondTimeout();
	}

	public static SessionState.Listener getFirstTimeoutListener(InactivityMonitor obj) {
		return obj.firstTimeoutListener;
	}

	public static ApplicationWindowHelper getEventBus(InactivityMonitor obj) {
		return obj.eventBus;
	}

	public static void notifyFirstTimeout(InactivityMonitor obj) {
		obj.postFirstTimeout();
	}

}
