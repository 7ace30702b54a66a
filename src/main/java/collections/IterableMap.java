/*
 * Keeps key/value entries in a doubly linked list in insertion order, and finds a key by a linear
 * equals scan from the head. Each iterator it hands out, whether ascending, descending or cursor,
 * is registered as a removal listener. Before it unlinks a node, remove tells every listener about
 * that node, so iterators can step off it while its links are still intact. Listeners are held
 * weakly, so an iterator the caller drops is no longer notified once it is garbage collected.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Insertion-ordered linked map whose iterators stay valid while entries are removed.
 */
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    Node2<K, V> head;
    private Node2<K, V> tail;
    /**
     * Serves as a weak set of live iterators; the Boolean value is never read.
     */
    private final WeakHashMap<IterableMap.RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    private int count = 0;

    public Map.Entry<K, V> eldest() {
        return head;
    }

    /**
     * Returns null when no stored key equals k; the cost grows with size.
     */
    protected Node2<K, V> findNode(K k) {
        Node2<K, V> node = head;
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public IterableMap<K, V>.CursorIterator cursor() {
        CursorIterator cursorIterator = new CursorIterator();
        listeners.put(cursorIterator, Boolean.FALSE);
        return cursorIterator;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    /**
     * Starts at the tail as it is now, so entries appended afterwards are not visited.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Links a new node after the tail without checking for an existing key; on an empty list the
     * node becomes both head and tail.
     */
    Node2<K, V> append(K key, V value) {
        Node2<K, V> newNode = new Node2<>(key, value);
        count++;
        Node2<K, V> t = tail;
        if (t == null) {
            tail = head = newNode;
        } else {
            t.next = newNode;
            newNode.prev = t;
            tail = newNode;
        }
        return newNode;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof IterableMap) {
            IterableMap other = (IterableMap) o;
            if (this.size() != other.size()) {
                return false;
            }

            // Entries are compared pairwise in iteration order, so maps holding the same entries
            // in a different order are unequal, while hashCode sums entry hashes and ignores
            // order.
            Iterator<Map.Entry<K, V>> iterator1 = this.iterator();
            Iterator iterator2 = other.iterator();

            while (iterator1.hasNext() && iterator2.hasNext()) {
                Map.Entry e1 = iterator1.next();
                Object e2 = iterator2.next();
                if ((e1 != null || e2 == null) && (e1 == null || e1.equals(e2))) {
                    continue;
                }
                return false;
            }
            return !(iterator1.hasNext() || iterator2.hasNext());
        } else {
            return false;
        }
    }

    /**
     * When the key is present, its value stays unchanged and is returned; otherwise the entry is
     * appended and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        Node2<K, V> node = findNode(k);
        if (node != null) {
            return node.value;
        }
        append(k, v);
        return null;
    }

    public V remove(K k) {
        Node2<K, V> node = findNode(k);
        if (node == null) {
            return null;
        }
        count--;
        // Listeners run before the unlinking below so they can still follow node.prev and
        // node.next; for example, an ascending iterator over A,B,C whose next is B moves on to C.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> iterator : listeners.keySet()) {
                iterator.onRemoved(node);
            }
        }
        // Unlinks the node, repairing head when it was first and tail when it was last.
        Node2<K, V> left = node.prev;
        if (left != null) {
            left.next = node.next;
        } else {
            head = node.next;
        }
        Node2<K, V> right = node.next;
        if (right != null) {
            right.prev = left;
        } else {
            tail = left;
        }
        // Clears the removed node's own links so it no longer reaches into the list.
        node.next = node.prev = null;
        return node.value;
    }

    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append('[');
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            b.append(it.next().toString());
            if (it.hasNext()) {
                b.append(", ");
            }
        }
        b.append(']');
        return b.toString();
    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        AscendingIterator(Node2<K, V> start, Node2<K, V> end) {
            super(start, end);
        }

        @Override
        Node2<K, V> retreat(Node2<K, V> node) {
            return node.prev;
        }

        @Override
        Node2<K, V> advance(Node2<K, V> node) {
            return node.next;
        }
    }

    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        DescendingIterator(Node2<K, V> start, Node2<K, V> end) {
            super(start, end);
        }

        @Override
        Node2<K, V> retreat(Node2<K, V> node) {
            return node.next;
        }

        @Override
        Node2<K, V> advance(Node2<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Immutable entry: setValue always throws, and equality compares both key and value.
     */
    static class Node2<K, V> implements Map.Entry<K, V> {
        Node2<K, V> next;
        Node2<K, V> prev;
        final K key;
        final V value;

        Node2(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Node2) {
                Node2 other = (Node2) o;
                if (!key.equals(other.key) || !value.equals(other.value)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the Map.Entry formula for a non-null key and value.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks from start to an inclusive end node fixed at creation, so later appends are not
     * visited; subclasses choose the direction through advance and retreat.
     */
    private abstract static class BaseIterator<K, V> extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {

        IterableMap.Node2<K, V> next;
        IterableMap.Node2<K, V> end;

        BaseIterator(IterableMap.Node2<K, V> start, IterableMap.Node2<K, V> end) {
            this.end = end;
            this.next = start;
        }

        private IterableMap.Node2<K, V> computeNext() {
            // Stops after the end node has been returned; a null end means an empty range. For
            // example, ascending over A,B,C, after C is returned next equals end, so this yields
            // null.
            if (next == end || end == null) {
                return null;
            }
            return advance(next);
        }

        @Override
        public void onRemoved(IterableMap.Node2<K, V> node) {
            // When the removed node is both end and next, nothing remains to visit; once both are
            // null, the two checks below no longer match.
            if (end == node && node == next) {
                end = next = null;
            }
            // Moves end one step against the walking direction: removing C from A,B,C makes an
            // ascending iterator end at B.
            if (end == node) {
                end = retreat(end);
            }
            if (next == node) {
                next = computeNext();
            }
        }

        abstract Node2<K, V> retreat(Node2<K, V> node);

        abstract Node2<K, V> advance(Node2<K, V> node);

        @Override
        public Map.Entry<K, V> next() {
            // Once exhausted, this returns null instead of throwing.
            IterableMap.Node2<K, V> result = next;
            next = computeNext();
            return result;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }
    }

    /**
     * Forward iterator that also walks entries appended after it was created.
     */
    public class CursorIterator extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {

        /**
         * Last entry returned; null before the first call, and null for good once next has run
         * past the tail.
         */
        private IterableMap.Node2<K, V> current;
        /**
         * True until the first next call; it is set again when the current entry is removed and
         * has no predecessor, so the cursor restarts at the new head.
         */
        private boolean atStart = true;

        CursorIterator() {
        }

        @Override
        void onRemoved(IterableMap.Node2<K, V> entry) {
            // This runs before unlinking, so current.prev is still valid. With the cursor on B in
            // A,B,C, removing B sets current to A, whose next link becomes C.
            if (entry == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {

            if (atStart) {
                atStart = false;
                current = head;
            } else {
                // Reads the live next link, which lets the cursor reach entries appended after it
                // was created.
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }
    }

    /**
     * onRemoved is package-private, so only classes in this package can implement it.
     */
    public abstract static class RemovalListener<K, V> {
        abstract void onRemoved(Node2<K, V> entry);
    }
}
