package app.crypto3;

import java.io.IOException;

/**
 * Interfejs danych wczytywanych z obiektu {@link ObjectReader}
 */
public interface DataReadable {

    /**
     * Wczytuje dane z dostarczonego do metody obiektu
     *
     * @param reader Obiekt dostarczający dane
     *
     * @throws IOException jeżeli wystąpił błąd wejścia / wyjścia
     */
    void readFrom(ObjectReader reader) throws IOException;
}
