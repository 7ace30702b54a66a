/*
 * Sends the stages of an operation as local broadcasts under one action string, with each stage in
 * an extra next to an optional NetworkResult. A success sends a SUCCESS intent carrying the data
 * added by an IntentWriter, then an END intent. A failure sends ERROR with its result, then END,
 * and notifyStart sends START. The static helpers build these intents and read the stage and
 * result back, and ResultListener uses them to decode them.
 */
package eu.pelravex.vas.result;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.intent.callers.IntentUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.extras.IntentWriter;

public class ResultBroadcaster {

    /**
     * A LocalBroadcastManager keeps these broadcasts inside the app's own process.
     */
    private final LocalBroadcastManager broadcaster;
    private final String action;

    public ResultBroadcaster(Context context, String action) {
        this.action = action;
        broadcaster = LocalBroadcastManager.getInstance(context);
    }

    public static Intent buildIntent(String action, Stage stage, NetworkResult networkResult) {
        Intent intent = new Intent(action);
        // Every stage is stored under this SUCCESS-named key, not only SUCCESS, and getStage reads
        // the same key.
        intent.putExtra("BaseResultBroadcaster:SUCCESS", (Parcelable) stage);
        // Null for stages that carry no result, such as START and END.
        intent.putExtra("BaseResultBroadcaster:EXCEPTION", networkResult);
        return IntentUtils.withClassLoader(intent);
    }

    private static Intent buildResultIntent(String action, IntentWriter intentWriter) {
        // Built as a SUCCESS intent with no result, then the writer adds its extras.
        return IntentUtils.applyAndNormalize(intentWriter, buildIntent(action, Stage.SUCCESS, null));
    }

    public static Stage getStage(Intent intent) {
        return intent.getParcelableExtra("BaseResultBroadcaster:SUCCESS");
    }

    public static NetworkResult getException(Intent intent) {
        return intent.getParcelableExtra("BaseResultBroadcaster:EXCEPTION");
    }

    /**
     * Receivers get two broadcasts in order: SUCCESS with the data, then END.
     */
    public void notifySuccess(IntentWriter intentWriter) {
        sendResult(intentWriter);
        sendEnd();
    }

    public void notifyException(Exception e) {
        // Wraps the exception in a NetworkResult and reports it as a failure, ERROR then END.
        notifyFailure(NetworkResultImpl.ofError(e));
    }

    public void notifyStart() {
        sendStage(Stage.START);
    }

    public void notifyFailure(NetworkResult networkResult) {
        sendError(networkResult);
        sendEnd();
    }

    private void sendResult(IntentWriter intentWriter) {
        dispatchIntent(buildResultIntent(action, intentWriter));
    }

    private void sendError(NetworkResult result) {
        Throwable error = result.getError();
        if (error != null) {
            result.getError();
        }
        sendStageWithException(Stage.ERROR, result);
    }

    private void sendEnd() {
        sendStage(Stage.END);
    }

    private void sendStage(Stage start) {
        sendStageWithException(start, null);
    }

    private void sendStageWithException(Stage stage, NetworkResult result) {
        dispatchIntent(buildIntent(action, stage, result));
    }

    /**
     * Protected, so a subclass can override where every stage intent is sent.
     */
    protected void dispatchIntent(Intent intent) {
        broadcaster.sendBroadcast(intent);
    }

    public static enum Stage implements Parcelable {
        START,
        END,
        ERROR,
        SUCCESS,
        EVENT;

        /**
         * Reading and writing both go through the ParcelUtils enum helpers, which must agree on
         * the format.
         */
        public static final Creator<Stage> CREATOR = new Creator<Stage>() {
            @Override
            public Stage createFromParcel(Parcel pc) {
                return ParcelUtils.readEnum(pc, Stage.class);
            }

            @Override
            public Stage[] newArray(int size) {
                return new Stage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel pc, int flags) {
            ParcelUtils.writeEnum(pc, this);
        }
    }
}
