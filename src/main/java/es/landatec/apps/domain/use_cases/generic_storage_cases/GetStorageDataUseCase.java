/*
 * Loads a value of the requested class from the repository storage slot named by the request and
 * returns it wrapped in Response2. The slot is cleared right after loading, whether or not a value
 * was found.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

public class GetStorageDataUseCase<T> extends UseCase<GetStorageDataUseCase.Request2<T>, GetStorageDataUseCase.Response2<T>, GetStorageDataUseCase.ErrorOutput> {

    private final AppRepository repository;

    public GetStorageDataUseCase(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    protected UseCaseResponse<Response2<T>, ErrorOutput> executeUseCase(Request2<T> request) throws Exception {
        response.Response2<? extends T> genericData = repository.loadLegacyValue(request.dataClass, request.storageType);
        // Clearing happens before the result is built, and it happens even when the load returned
        // null.
        repository.clearStorage(request.storageType);
        // A null load result becomes null data rather than an error. The cast to T is unchecked.
        T data = (genericData != null) ? (T) genericData.getResponseData() : null;
        return UseCaseResponse.ok(new Response2<>(data));
    }

    public static class ErrorOutput extends StringErrorOutput {

        protected ErrorOutput() {
            // Carries no message text.
            super(null);
        }
    }

    public static class Request2<T> {

        /**
         * Package-private fields, read directly by executeUseCase.
         */
        GenericStorageType storageType;

        Class<? extends T> dataClass;

        public Request2(Class<? extends T> dataClass, GenericStorageType storageType) {
            this.storageType = storageType;
            this.dataClass = dataClass;
        }
    }

    public static class Response2<T> {

        private T data;

        public Response2(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }
}
