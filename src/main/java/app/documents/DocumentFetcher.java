package app.documents;

import com.calnono.one.documents.DocumentsException;

import java.util.Map;

/**
 * Interfejs odpowiedzialny za pobieranie dokumentów w formie bajtowej.
 */
public interface DocumentFetcher {

    /**
     * Pobiera dokument na podstawie identyfikatora.
     *
     * @param id identyfikator dokumentu
     * @return dane dokumentu w formie tablicy bajtów
     * @throws DocumentsException gdy pobranie dokumentu się nie powiedzie
     */
    byte[] fetchDocument(String id) throws DocumentsException;

    /**
     * Pobiera dokument z dodatkowymi nagłówkami.
     */
    byte[] fetchDocumentWithHeaders(String id, java.util.Map<String, String> headers) throws DocumentsException;
}
