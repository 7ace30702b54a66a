/*
 * Collection whose add inserts at index 0, so iteration is newest first. For example, adding a, b,
 * c iterates c, b, a.
 */
package app.collect;

import java.util.List;

public class PrependingList<E> extends ListBackedCollection<E> {

    @Override
    protected void insertInto(E e, List<E> list) {
        list.add(0, e);
    }

}
