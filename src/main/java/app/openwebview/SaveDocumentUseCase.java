/*
 * Downloads a document and copies it to a target named by the request. executeUseCase requests the
 * document, saves the returned bytes as documento.pdf through the repository, then copies that
 * file to the identifier; the copy names the file just saved, so the save has to come first. Any
 * failing step ends the chain with a SaveDocumentError.
 */
package app.openwebview;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.documents.DocumentRequests;
import app.repository.AppRepository;
import app.response.ApiResponse;
import response.Response2;

public class SaveDocumentUseCase extends UseCase<SaveDocumentUseCase.SaveDocumentRequest, Void, SaveDocumentUseCase.SaveDocumentError> {
    private final DocumentRequests fileRepository;
    private final AppRepository storage;

    public static class SaveDocumentRequest {
        private String location;
        private String identifier;

        /**
         * Argument order is identifier first, location second.
         */
        public SaveDocumentRequest(String str, String str2) {
            location = str2;
            identifier = str;
        }

        static String getLocation(SaveDocumentRequest saveDocumentRequest) {
            return saveDocumentRequest.location;
        }

        static String getIdentifier(SaveDocumentRequest saveDocumentRequest) {
            return saveDocumentRequest.identifier;
        }

        /**
         * Public view of the identifier, which is the copy target.
         */
        public String getDocumentId() {
            return identifier;
        }
    }

    public static class SaveDocumentError extends StringErrorOutput {
        public SaveDocumentError(String str) {
            super(str);
        }
    }

    public SaveDocumentUseCase(DocumentRequests documentRequests, AppRepository appRepository) {
        fileRepository = documentRequests;
        storage = appRepository;
    }

    @Override
    protected UseCaseResponse<Void, SaveDocumentError> executeUseCase(SaveDocumentRequest saveDocumentRequest) throws Exception {
        // The location, not the identifier, is what gets passed to requestDocumentAsync.
        ApiResponse requestDocumentAsync = fileRepository.requestDocumentAsync(SaveDocumentRequest.getLocation(saveDocumentRequest));
        if (requestDocumentAsync.isSuccess()) {
            // Bytes are stored under the same fixed name that copyFile reads from next.
            Response2<Boolean> saveResult = storage.savePdfFile((byte[]) requestDocumentAsync.getResponseData(), "documento.pdf");
            if (!saveResult.getResponseData().booleanValue()) {
                return UseCaseResponse.error(new SaveDocumentError(saveResult.getErrorMessage()));
            }
            // Copies documento.pdf to the request identifier; only a successful copy yields ok().
            if (storage.copyFile("documento.pdf", SaveDocumentRequest.getIdentifier(saveDocumentRequest)).isSuccess()) {
                return UseCaseResponse.ok();
            }
            return UseCaseResponse.error(new SaveDocumentError(requestDocumentAsync.getErrorMessage()));
        }
        return UseCaseResponse.error(new SaveDocumentError(requestDocumentAsync.getErrorMessage()));
    }
}
