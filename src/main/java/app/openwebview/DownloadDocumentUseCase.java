/*
 * Fetches a document and stores its bytes as a PDF file through the repository. A request either
 * carries a document id, which wins, or a URL with optional parameters and an HTTP method.
 * executeUseCase picks the matching DocumentRequests call, writes the returned bytes under a fixed
 * file name and turns any failed response into a DownloadDocumentError carrying its message.
 */
package app.openwebview;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import es.landatec.apps.domain.domain_objects.types.HttpMethodType;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.documents.DocumentRequests;
import app.repository.AppRepository;
import app.response.ApiResponse;
import response.Response2;

import java.util.HashMap;
import java.util.Map;

public class DownloadDocumentUseCase extends UseCase<DownloadDocumentUseCase.DownloadDocumentRequest, Void, DownloadDocumentUseCase.DownloadDocumentError> {
    private final DocumentRequests fileService;
    private final AppRepository storage;

    public static class DownloadDocumentError extends StringErrorOutput {
        public DownloadDocumentError(String str) {
            super(str);
        }
    }

    public static class DownloadDocumentRequest {
        private String documentId;
        private String name;
        private String url;
        private Map<String, String> params;
        private HttpMethodType method;

        /**
         * Id-based request: the first argument is the name, the second the document id, while url,
         * params and method stay null.
         */
        public DownloadDocumentRequest(String str, String str2) {
            documentId = str2;
            name = str;
        }

        /**
         * URL-based request; documentId is set to null so executeUseCase takes the URL path.
         */
        public DownloadDocumentRequest(String str, Map<String, String> map, String str2, HttpMethodType httpMethodType) {
            url = str;
            params = map;
            name = str2;
            method = httpMethodType;
            documentId = null;
        }

        /**
         * Static accessors expose the private fields to the enclosing use case; getName is the
         * only public getter.
         */
        static String getDocumentId(DownloadDocumentRequest request) {
            return request.documentId;
        }

        static HttpMethodType getMethod(DownloadDocumentRequest request) {
            return request.method;
        }

        static Map getParams(DownloadDocumentRequest request) {
            return request.params;
        }

        static String getUrl(DownloadDocumentRequest request) {
            return request.url;
        }

        public String getName() {
            return name;
        }
    }

    public DownloadDocumentUseCase(DocumentRequests documentRequests, AppRepository appRepository) {
        fileService = documentRequests;
        storage = appRepository;
    }

    @Override
    protected UseCaseResponse<Void, DownloadDocumentError> executeUseCase(DownloadDocumentRequest downloadDocumentRequest) throws Exception {
        ApiResponse apiResponse;
        // A non-null id takes precedence over any URL, params or method.
        if (DownloadDocumentRequest.getDocumentId(downloadDocumentRequest) != null) {
            apiResponse = fileService.requestDocumentAsync(DownloadDocumentRequest.getDocumentId(downloadDocumentRequest));
        } else if (DownloadDocumentRequest.getMethod(downloadDocumentRequest).equals(HttpMethodType.POST)) {
            // POST with null params sends an empty map instead, so requestDocumentWithHeaders
            // always receives a map.
            Map hashMap = DownloadDocumentRequest.getParams(downloadDocumentRequest) == null ? new HashMap() : DownloadDocumentRequest.getParams(downloadDocumentRequest);
            apiResponse = fileService.requestDocumentWithHeaders(DownloadDocumentRequest.getUrl(downloadDocumentRequest), hashMap);
        } else {
            // Any method other than POST fetches the URL with no parameters.
            apiResponse = fileService.requestDocument(DownloadDocumentRequest.getUrl(downloadDocumentRequest));
        }
        if (apiResponse.isSuccess()) {
            // Response data is cast to byte[] and saved under the fixed name documento.pdf, not
            // the request's name.
            Response2<Boolean> saveResult = storage.savePdfFile((byte[]) apiResponse.getResponseData(), "documento.pdf");
            // A false save flag becomes an error carrying the save response's message.
            if (!saveResult.getResponseData().booleanValue()) {
                return UseCaseResponse.error(new DownloadDocumentError(saveResult.getErrorMessage()));
            }
            return UseCaseResponse.ok();
        }
        return UseCaseResponse.error(new DownloadDocumentError(apiResponse.getErrorMessage()));
    }
}
