/*
 * Collection whose add places each element at the end, so iteration follows insertion order.
 */
package app.collect;

import java.util.List;

public class AppendingList<E> extends ListBackedCollection<E> {

    @Override
    protected void insertInto(E e, List<E> list) {
        list.add(e);
    }

}
