/*
 * Filters a list by a text query through a predicate given by the caller, always into a new list,
 * so the input list is left unchanged.
 */
package adapter2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ListFilter {

    public static final ListFilter INSTANCE = new ListFilter();

    private ListFilter() {

    }

    public final <E> List<E> filterByQuery(
            List<? extends E> list,
            CharSequence query,
            Function2<? super String, ? super E, Boolean> predicate
    ) {
        // Because of trimming, a query of "  ab " reaches the predicate as "ab", and a null or
        // blank query keeps every item.
        String q = query != null ? StringsKt.trim(query.toString()).toString() : null;
        if (q != null && q.length() != 0) {
            List<E> result = new ArrayList<>(list.size());
            Iterator<? extends E> iterator = list.iterator();

            while (iterator.hasNext()) {
                E item = iterator.next();

                if (predicate.invoke(q, item)) {
                    result.add(item);
                }
            }

            return result;
        } else {
            return new ArrayList<>(list);
        }
    }

}
