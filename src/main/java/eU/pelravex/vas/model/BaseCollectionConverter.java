package eu.pelravex.vas.model;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * EN<br/>
 * Base class for converting collections to xml.
 * <p/>
 * Descendant using full-blast should implement this:
 * {@link #getItems(Object)} - get items from collection
 * {@link #getItemName()} - get name for node
 * {@link #getInputCollection(org.simpleframework.xml.stream.InputNode)} - function to get input collection
 * {@link #getOutputCollection(org.simpleframework.xml.stream.OutputNode)} - function to get output collection
 * {@link #writeItem(Object, org.simpleframework.xml.stream.OutputNode)} - conversion for collection elements for put it into the result
 * {@link #readItem(org.simpleframework.xml.stream.InputNode, Object)} - conversion method for collection element
 *
 * PL<br/>
 * Klasa bazowa dla konwersji kolekcji do xml.
 * <p/>
 * Klasy potomne powinny zaimplementować:
 * {@link #getItems(Object)} - pobieranie elementów z kolekcji
 * {@link #getItemName()} - pobieranie nazwy dla węzła
 * {@link #getInputCollection(org.simpleframework.xml.stream.InputNode)} - Funkcja pobierająca kolekcję
 * {@link #getOutputCollection(org.simpleframework.xml.stream.OutputNode)} - Funkcja tworząca kolekcję
 * {@link #writeItem(Object, org.simpleframework.xml.stream.OutputNode)} - Konwestja elementu z kolekcji
 * {@link #readItem(org.simpleframework.xml.stream.InputNode, Object)} -Konwestja elementu dla kolekcji
 *
 * @param <T> EN collection type / PL typ kolekcji
 * @param <E> EN element type / PL typ elementu
 */
public abstract class BaseCollectionConverter<T, E> implements Converter<T> {

    /**
     * Used only by writeValue and readValue. Subclasses choose whether to call them for each item.
     */
    private Converter<Object> itemConverter;

    public BaseCollectionConverter(Converter<Object> itemConverter) {
        this.itemConverter = itemConverter;
    }

    /**
     * EN<br/>
     * Default write value
     * PL<br/>
     * Domyślny zapis danych
     *
     * @param node
     * @param value
     * @throws Exception
     */
    public void writeValue(OutputNode node, Object value) throws Exception {
        // Delegates a single item; node must already be that item's node.
        itemConverter.write(node, value);
    }

    /**
     * EN<br/>
     * Default read value
     * PL<br/>
     * Domyślne odczytywanie danych
     * @param inputNode EN - input node in xml
     *                  PL - źródło w xml
     * @return EN - object read from xml
     *         PL - obiekt odczytany z xml
     * @throws Exception EN<br/>I/O error
     *
     *         PL<br/>Błąd I/O
     */
    public Object readValue(InputNode inputNode) throws Exception {
        return itemConverter.read(inputNode);
    }

    /**
     * EN<br/>
     * Read object from xml.<br/>
     * <p/>
     * It works like this:
     * <pre>
     * <code>
     * T collection = createCollection();
     * InputNode collectionNode = getInputCollection(inputNode);
     * InputNode element;
     * while ((element = collectionNode.getNext(getItemName())) != null) {
     *      readItem(element, collection);
     * }
     * return collection;
     * </code>
     * </pre>
     *
     * PL<br/>
     * Odczyt z xml.<br/>
     *
     * Dzialanie wyglada tak:
     * <pre>
     * <code>
     * T collection = createCollection();
     * InputNode collectionNode = getInputCollection(inputNode);
     * InputNode element;
     * while ((element = collectionNode.getNext(getItemName())) != null) {
     *      readItem(element, collection);
     * }
     * return collection;
     * </code>
     * </pre>
     *
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    @Override
    public T read(InputNode inputNode) throws Exception {
        // The collection is created before reading, so input with no matching items yields
        // whatever createCollection returns, untouched.
        T collection = createCollection();
        InputNode collectionNode = getInputCollection(inputNode);
        InputNode element;
        // Reading stops at the first child whose name differs from getItemName(). Items must
        // therefore form one unbroken run.
        while ((element = collectionNode.getNext(getItemName())) != null) {
            readItem(element, collection);
        }
        return collection;
    }

    /**
     * EN<br/>
     * User can overwrite conversion entire collection.<br/>
     * <p/>
     * PL<br/>
     * Użytkownik może zastąpić konwestję kolekcji.<br/>
     *
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    @Override
    public void write(OutputNode outputNode, T value) throws Exception {
        // Items go into whatever node getOutputCollection returns, either a wrapper child or the
        // node passed in.
        outputNode = getOutputCollection(outputNode);
        // getItems must not return null, since the for-each would throw. An empty Iterable writes
        // no items.
        for (E element : getItems(value)) {
            writeItem(element, outputNode);
        }
    }

    /**
     * EN<br/>
     * Get collection from xml.
     * <p/>
     * PL<br/>
     * Pobierz kolekcję z xml.
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    public abstract InputNode getInputCollection(InputNode inputNode) throws Exception;
    /**
     * EN<br/>
     * Create or get output collection.<br/>
     * <p/>
     * PL<br/>
     * Stwórz lub pobierz kolekcję wyjściową.<br/>
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    public abstract OutputNode getOutputCollection(OutputNode outputNode) throws Exception;

    /**
     * EN<br/>
     * Get conversion for item of collection.<br/>
     * <p/>
     * PL<br/>
     * Pobierz konwersję dla elementu kolekcji.<br/>
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    public abstract void writeItem(E item, OutputNode outputNode) throws Exception;

    /**
     * EN<br/>
     * Read item to collection.<br/>
     * <p/>
     * PL<br/>
     * Pobierz element kolekcji.<br/>
     * @throws Exception
     * EN<br/> General error<br/>
     * PL<br/>
     * Błąd ogólny</br>
     */
    public abstract void readItem(InputNode inputNode, T collection) throws Exception;
    /**
     * EN<br/>
     * Get items collection.<br/>
     * <p/>
     * PL<br/>
     * Pobierz kolekcję.<br/>
     */
    public abstract Iterable<E> getItems(T value);

    /**
     * EN<br/>
     * Get name of collection's item.<br/>
     * <p/>
     * PL<br/>
     * Pobierz nazwę dla elementu kolekcji.<br/>
     */
    public abstract String getItemName();
    /**
     * EN<br/> Create collection object. <br/>
     *
     * PL<br/> Utwórz obiekt kolekcji <br/>
     */
    public abstract T createCollection();
}
