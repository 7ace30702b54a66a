package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the Dynatrace monitoring SDK's OkHttp instrumentation (the SDK is not in the tree and
 * no registry serves it). The agent would time the call; without it the call simply runs.
 */
public final class OkCallback {

    private OkCallback() {
    }

    /** Runs the call and returns its response. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
