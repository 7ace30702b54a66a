/*
 * Serializes a map as repeated entry elements, each holding a key child with the key's string form
 * and a value child written by the supplied value converter. Reading mirrors this: within each
 * entry node it looks for a key child, then a value child, and puts the pair into the map made by
 * createMap. Entry, key and value names default to "e", "n" and "v". Subclasses decide through
 * getInputCollection and getOutputCollection where the entries sit.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.BaseCollectionConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.StringUtil;

public abstract class DynamicMapConverter extends BaseCollectionConverter {

    public static final String DEFAULT_ENTRY = "e";
    public static final String DEFAULT_KEY = "n";
    public static final String DEFAULT_VALUE = "v";

    private String entryName;
    private String keyName;
    private String valueName;

    public DynamicMapConverter(Converter valueConverter) {
        // The protected constructor takes value name before key name, so the defaults are passed
        // in entry, value, key order.
        this(valueConverter, DEFAULT_ENTRY, DEFAULT_VALUE, DEFAULT_KEY);
    }

    protected DynamicMapConverter(Converter<Object> valueConverter, String entryName, String valueName, String keyName) {
        super(valueConverter);
        this.entryName = entryName;
        this.valueName = valueName;
        this.keyName = keyName;
    }

    @Override
    protected void writeItem(Object value, OutputNode node) throws Exception {
        // getItems yields entrySet elements, which is why each item can be cast to an Entry.
        writeEntry((Entry<Object, Object>) value, node);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Iterable getItems(Object value) {
        return entries((Map<Object, Object>) value);
    }

    protected void writeEntry(Entry<Object, Object> entry, OutputNode node) throws Exception {
        OutputNode child = node.getChild(entryName);
        OutputNode strId = child.getChild(keyName);
        // Keys are written as text via StringUtil.valueOf, and on read strId.getValue() returns a
        // String. A Long key 5 therefore comes back as the String "5", not as a number.
        strId.setValue(StringUtil.valueOf(entry.getKey()));
        OutputNode value = child.getChild(valueName);
        writeValue(value, entry.getValue());

    }

    protected Iterable<Entry<Object, Object>> entries(Map<Object, Object> map) {
        return map.entrySet();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void readItem(InputNode node, Object map) throws Exception {
        readEntry(node, (Map<Object, Object>) map);
    }

    protected void readEntry(InputNode node, Map<Object, Object> map) throws Exception {
        InputNode strId = node.getNext(keyName);
        // An entry with no key child adds nothing. The value node is only looked up once a key is
        // found.
        if (strId != null) {
            InputNode valueNode = node.getNext(valueName);
            // put overwrites, so when two entries carry the same key text the later one wins.
            map.put(strId.getValue(), readValue(valueNode));
        }
    }

    @Override
    protected Object createCollection() {
        return createMap();
    }

    @Override
    protected String getItemName() {
        return entryName;
    }

    protected Map<Object, Object> createMap() {
        return new HashMap<Object, Object>();
    }
}
