package app.category;

import java.util.List;

/**
 * Receives a list of elements, such as loaded category data.
 */
public interface ItemsConsumer<Element> {

    void accept(List<? extends Element> elements);
}
