package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the Dynatrace monitoring SDK's OkHttp instrumentation (the SDK is not in the tree and
 * no registry serves it). The app runs its OkHttp calls through here so that the agent can time
 * them; without the agent the call is simply executed.
 */
public final class OkCallback {

    private OkCallback() {
    }

    /** Executes the call and returns its response, as Call.execute() does. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
