package app.core3;

import android.content.Context;

public final class ContextRequestFactory {

    public static final Session createRequestFactory(Context androidContext) {

        // Each call builds a new session around the given context.
        Session result = RequestBuilder.build(new ContextRequestSession(androidContext));

        return result;
    }
}
