package eu.pelravex.vas.query;

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;

import java.io.IOException;

/**
 * A request to the marketplace services that is run with execute, which returns its result or
 * throws, and that can be cancelled while it runs. The Retrofit services return it through
 * AsyncCallAdapterFactory; RetrofitCall wraps a Retrofit call in it.
 */
public interface Call2<R> {

    R execute() throws IOException, HttpStatusException;

    void cancel();
}
