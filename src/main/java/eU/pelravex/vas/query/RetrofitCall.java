/*
 * Adapts a Retrofit Call to Call2. execute runs the call synchronously, turns an unsuccessful
 * response into an HttpStatusException carrying its code, and otherwise returns the body through
 * adapt, which subclasses may override.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;

import java.io.IOException;

import eu.pelravex.vas.query.Call2;
import retrofit2.Call;
import retrofit2.Response;

public class RetrofitCall<R> implements Call2<R> {
    private Call<R> call;

    public RetrofitCall(Call<R> call) {
        this.call = call;
    }

    protected R adapt(R result) {
        return result;
    }

    public void cancel() {
        this.call.cancel();
    }

    public R execute() throws IOException, HttpStatusException {
        Response<R> response;
        try {
            response = this.call.execute();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }

        if(!response.isSuccessful()) {
            throw new HttpStatusException(response.code());
        } else {
            // A successful response may still have a null body, which adapt then receives.
            return this.adapt(response.body());
        }
    }
}
