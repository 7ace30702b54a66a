/*
 * Reports an operation's progress as local broadcasts on one action string. Each intent carries a
 * State, an error slot and, for success or event intents, a BroadcastResult. A run is sendStart,
 * any number of sendEvent calls, then sendSuccess or sendError/sendException. The last two each
 * follow their own intent with a separate END intent. Receivers decode intents with the static
 * getState and getError, which read the same extra keys that createIntent writes.
 */
package eu.pelravex.vas.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import eu.pelravex.operations.network.NetworkError;
import eu.pelravex.operations.network.SimpleNetworkError;

import unnamed.BroadcastResult;
import unnamed.IntentHelper;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.StateCreator;

public class BaseResultBroadcaster {

    /**
     * EXCEPTION_EXTRA holds the NetworkError, which this class sets only on ERROR intents, and
     * SUCCESS_EXTRA holds the State of every intent.
     */
    private static final String EXCEPTION_EXTRA = "BaseResultBroadcaster:EXCEPTION";
    private static final String SUCCESS_EXTRA = "BaseResultBroadcaster:SUCCESS";

    private final String action;
    private final LocalBroadcastManager broadcastManager;

    public BaseResultBroadcaster(Context context, String action) {
        this.action = action;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void sendSuccess(@NonNull BroadcastResult result) {
        // SUCCESS with the result goes out first, then a separate END intent with no result.
        broadcastStateWithResult(State.SUCCESS, result);
        sendEnd();
    }

    public void sendEvent(@NonNull BroadcastResult result) {
        // No END follows, so several events can arrive before the final outcome.
        broadcastStateWithResult(State.EVENT, result);
    }

    public void sendStart() {
        sendState(State.START);
    }

    public void sendError(@NonNull NetworkError error) {
        logAndSendError(error);
        sendEnd();
    }

    public void sendException(@NonNull Exception ex) {
        sendError(SimpleNetworkError.ofException(ex));
    }

    private void sendEnd() {
        sendState(State.END);
    }

    private void sendState(State state) {
        broadcastState(state, null);
    }

    private void logAndSendError(@NonNull NetworkError error) {
        if (error.getException() != null) {
            // Only errors that wrap an exception are logged; the ERROR intent is sent either way.
            Log.e(getClass().getSimpleName(), "broadcastError: " , error.getException());
        }
        broadcastState(State.ERROR, error);
    }

    private void broadcastState(State state, @Nullable NetworkError error) {
        sendIntent(createIntent(action, state, error));
    }

    public void sendIntent(Intent intent) {
        broadcastManager.sendBroadcast(intent);
    }

    private void broadcastStateWithResult(State state, @NonNull BroadcastResult result) {
        sendIntent(createResultIntent(action, state, null, result));
    }

    private static Intent createResultIntent(String action, State state, NetworkError error, @NonNull BroadcastResult result) {
        return IntentHelper.putResult(result, createIntent(action, state, error));
    }

    public static Intent createIntent(String action, State state, NetworkError error) {
        Intent intent = new Intent(action);
        // An enum is both Serializable and Parcelable, so the cast selects the Parcelable overload
        // of putExtra.
        intent.putExtra(SUCCESS_EXTRA, (Parcelable) state);
        intent.putExtra(EXCEPTION_EXTRA, error);
        return IntentHelper.prepare(intent);
    }

    public static State getState(Intent intent) {
        return intent.getParcelableExtra(SUCCESS_EXTRA);
    }

    public static NetworkError getError(Intent intent) {
        return intent.getParcelableExtra(EXCEPTION_EXTRA);
    }

    public enum State implements Parcelable {

        START,
        END,
        ERROR,
        SUCCESS,
        EVENT;

        /**
         * This is a cached copy of values() that getValues returns as is, so a change made by one
         * caller would be seen by every later caller.
         */
        private static final State[] VALUES = values();

        public static final Creator<State> CREATOR = new StateCreator();

        public static State[] getValues() {
            return VALUES;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // It is written through ParcelUtils.writeEnum and read back by StateCreator.
            ParcelUtils.writeEnum(dest, this);
        }
    }
}
