/*
 * Converts a collection to and from XML as a run of sibling elements that all share one element
 * name. It does this by filling in the hooks of the base collection converter. On write, each item
 * gets its own child node, filled by writeValue. On read, each item node is decoded by readValue
 * and appended to the list made by createList, which is an ArrayList unless overridden. addItem,
 * items and createList are the overridable points for reading, iteration and construction.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.BaseCollectionConverter;

import java.util.ArrayList;
import java.util.Collection;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.ValueConverters;

public abstract class BaseListConverter extends BaseCollectionConverter {

    private String elementName;

    public BaseListConverter(String elementName) {
        // Items are encoded with the default value converter; subclasses only choose the element
        // name.
        super(ValueConverters.defaultConverter());
        this.elementName = elementName;
    }

    @Override
    protected void writeItem(Object value, OutputNode node) throws Exception {
        // A new child is opened per item, so a list of three items yields three sibling elements
        // named elementName.
        OutputNode child = node.getChild(elementName);
        writeValue(child, value);

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void readItem(InputNode node, Object collection) throws Exception {
        // The cast holds because the base converter passes back the object that createCollection
        // returned.
        addItem(node, (Collection<Object>) collection);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Iterable getItems(Object value) {
        return items((Collection) value);
    }

    @Override
    protected Object createCollection() {
        return createList();
    }

    protected void addItem(InputNode node, Collection<Object> col) throws Exception {
        col.add(readValue(node));
    }

    protected Iterable<Object> items(Collection<Object> col) {
        return col;
    }

    protected Collection<Object> createList() {
        return new ArrayList<Object>();
    }

    @Override
    protected String getItemName() {
        return elementName;
    }
}
