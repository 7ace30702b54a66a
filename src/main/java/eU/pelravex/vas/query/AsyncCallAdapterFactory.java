/*
 * Lets Retrofit service methods declare Call2 as their return type: get accepts only such methods,
 * and AsyncCallAdapter wraps each Retrofit Call it is given in a RetrofitCall.
 */
package eu.pelravex.vas.query;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import eu.pelravex.vas.query.Call2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class AsyncCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?,?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the return type, so the other
        // registered factories are tried.
        if (getRawType(returnType) != Call2.class) {
            return null;
        }
        // The first type argument of Call2 becomes the body type Retrofit converts responses into;
        // for Call2<Foo>, responseType is Foo.
        return new AsyncCallAdapter(getParameterUpperBound(0, (ParameterizedType) returnType));
    }

    protected static class AsyncCallAdapter<R> implements CallAdapter<R, Call2<?>> {
        private Type responseType;

        protected AsyncCallAdapter(Type type) {
            responseType = type;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Call2<?> adapt(Call<R> call) {
            return new RetrofitCall<R>(call);
        }
    }
}
