/*
 * Reads text for an Android Uri through the repository's loadLegacyContactsFromUri and returns it
 * to the caller. The Uri travels in a UriRequest and is read back by a static accessor in
 * executeUseCase. The Response2 outcome then becomes either a TextResult with the data or a
 * ReadUriError with the error message.
 */
package app.openwebview;

import android.net.Uri;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import response.Response2;

public class ReadUriUseCase extends UseCase<ReadUriUseCase.UriRequest, ReadUriUseCase.TextResult, ReadUriUseCase.ReadUriError> {
    private final AppRepository repository;

    public static class ReadUriError extends StringErrorOutput {
        public ReadUriError(String str) {
            super(str);
        }
    }

    public static class TextResult {
        private String text;

        /**
         * Holds the repository string unchanged.
         */
        public TextResult(String str) {
            text = str;
        }

        public String getText() {
            return text;
        }
    }

    public static class UriRequest {
        private Uri uri;

        public UriRequest(Uri uri2) {
            uri = uri2;
        }

        /**
         * Static accessor for the private uri, callable from the enclosing use case and the same
         * package.
         */
        static Uri getUri(UriRequest uriRequest) {
            return uriRequest.uri;
        }
    }

    public ReadUriUseCase(AppRepository appRepository) {
        repository = appRepository;
    }

    @Override
    protected UseCaseResponse<TextResult, ReadUriError> executeUseCase(UriRequest uriRequest) throws Exception {
        Response2<String> response = repository.loadLegacyContactsFromUri(UriRequest.getUri(uriRequest));
        if (response.isSuccess()) {
            return UseCaseResponse.ok(new TextResult(response.getResponseData()));
        }
        return UseCaseResponse.error(new ReadUriError(response.getErrorMessage()));
    }
}
