package app.documents;

import app.response.ApiResponse;

import java.util.Map;

/**
 * Definiuje zestaw metod do wykonywania zapytań o dokumenty,
 * z obsługą odpowiedzi typu {@link ApiResponse}.
 */
public interface DocumentRequests {

    /**
     * Pobiera dokument na podstawie jego identyfikatora.
     */
    ApiResponse<byte[]> requestDocument(String id);

    /**
     * Pobiera dokument z dodatkowymi nagłówkami.
     */
    ApiResponse<byte[]> requestDocumentWithHeaders(String id, java.util.Map<String, String> headers);

    /**
     * Returns the same ApiResponse<byte[]> type as requestDocument, not a future or callback type.
     */
    ApiResponse<byte[]> requestDocumentAsync(String id);
}
