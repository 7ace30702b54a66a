package app.text11;

import java.util.List;

/**
 * One abstract method, so a lambda over the list can implement it.
 */
public interface StringListCallback {
    void accept(List<String> list);
}
