/*
 * Extension functions over Kotlin collections, arrays, maps and androidx LongSparseArray for
 * searching, filtering, grouping, copying and converting. They keep no state between calls, and
 * several build on one another: the value form of findOr delegates to the predicate form, the
 * lambda form of toGroupsOf wraps its comparator in EqualityChecker, contentEquals relies on
 * allIndexed, removeRef on removeFirst, and lastOrNullOf on findLastOf. The getOrPut, set,
 * removeFirst, removeRef, replaceWith, copyAndClear and findAndRemove functions change their
 * receiver, while the others leave it unchanged.
 */
package com.dorrebex.android.toolkit.collections

import android.util.Size
import androidx.collection.LongSparseArray
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.toolkit.lineSeparator
import com.dorrebex.android.toolkit.model.SimpleGroupedItems
import com.dorrebex.android.toolkit.model.WithStringId
import com.dorrebex.android.toolkit.orZero
import java.lang.ref.WeakReference
import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * Stops at the first element the predicate accepts, so a matching null gives false even when a
 * later non-null element would also match.
 */
operator fun <T> Array<T>.contains(element: (T) -> Boolean): Boolean {
    forEach {
        if (element(it)) {
            return it != null
        }
    }
    return false
}

/**
 * Keeps the receiver's order and duplicates, and tests membership with the other collection's own
 * contains.
 */
infix fun <T> Iterable<T>.filterContainedIn(anotherCollection: Collection<T>): List<T> {
    val result = mutableListOf<T>()
    forEach {
        if (it in anotherCollection) {
            result += it
        }
    }
    return result
}

infix fun <T> Iterable<T>.filterNotContainedIn(anotherCollection: Collection<T>): List<T> {
    val result = mutableListOf<T>()
    forEach {
        if (it !in anotherCollection) {
            result += it
        }
    }
    return result
}

inline fun <reified T: Any?> Iterable<Any?>.findInstance(): T? {
    forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <C: Iterable<T>, T: Any?> C.findOr(toFind: (T) -> Boolean, orElse: (C) -> T): T {
    forEach {
        if (toFind(it)) {
            // A matching null element falls back to orElse as well
            return it ?: orElse(this)
        }
    }
    return orElse(this)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T: Any?> Array<Any?>.findInstance(): T? {
    forEach {
        if (it is T) {
            return it
        }
    }
    return null
}

/**
 * Compares each element with equals, so the first element equal to toFind is returned.
 */
fun <C: Iterable<T>, T: Any?> C.findOr(toFind: T, orElse: (C) -> T): T = findOr({ toFind == it }, orElse)

infix fun <T> Iterable<(T) -> Unit>.invokeAll(param: T) = forEach { l -> l(param) }

/**
 * The get call returns null both for a missing key and for a stored null value, so in either case
 * defaultValue runs and its result is stored under the key.
 */
inline fun <V> LongSparseArray<V>.getOrPut(key: Long, defaultValue: () -> V): V {
    val value = get(key)
    return if (value == null) {
        val answer = defaultValue()
        put(key, answer)
        answer
    } else {
        value
    }
}

fun Iterable<() -> Unit>.invokeAll() = forEach { action -> action() }

/**
 * A missing inner map is created as a HashMap and stored under key1 before key2 is looked up, so
 * the outer map holds it even if put() throws. A stored null inner value counts as absent and is
 * replaced.
 */
inline fun <K1, K2, V> MutableMap<K1, MutableMap<K2, V>>.getOrPut(key1: K1, key2: K2, put: () -> V): V {
    val internalMap = get(key1)
                        ?: HashMap<K2, V>()
                                .apply { this@getOrPut.put(key1, this) }
    val value = internalMap[key2]
    return value ?: put().apply { internalMap[key2] = this }
}

/**
 * Removes through the iterator, so the first element in the collection's own iteration order is
 * removed. An empty collection returns null, as does a removed null element.
 */
fun <E> MutableCollection<E>.removeFirst(): E? = with(iterator()) {
            if (hasNext()) {
                next().apply { remove() }
            } else {
                null
            }
        }

/**
 * Returns right after remove so iteration does not continue over the collection it has just
 * changed.
 */
fun <T> MutableCollection<T>.removeFirst(element: (T) -> Boolean): Boolean {
    forEach {
        if (element(it)) {
            remove(it)
            return true
        }
    }
    return false
}

fun <T, I> Iterable<T>.filterContainedIn(anotherCollection: Collection<I>, extractor: (T) -> I): List<T> {
    val result = mutableListOf<T>()
    forEach {
        if (extractor(it) in anotherCollection) {
            result += it
        }
    }
    return result
}

fun <T, I> Iterable<T>.filterNotContainedIn(anotherCollection: Collection<I>, extractor: (T) -> I): List<T> {
    val result = mutableListOf<T>()
    forEach {
        if (extractor(it) !in anotherCollection) {
            result += it
        }
    }
    return result
}

fun <E, G> List<E>.toGroupsOf(field: (E) -> G, comparator: (G, G) -> Boolean) = toGroupsOf(field, EqualityChecker(comparator))

// A new group starts whenever the extracted key differs from the previous one
fun <E, G> List<E>.toGroupsOf(field: (E) -> G, comparator: EqualityChecker<G>): List<SimpleGroupedItems<E, G>> {
    val itemsList = ArrayList<SimpleGroupedItems<E, G>>(size)
    var getGroup: G? = null
    var groupedItem: MutableList<E> = ArrayList<E>()
    forEach {
        val grouped = field(it)
        if (grouped != null && (getGroup == null || !comparator.areEqual(getGroup!!, grouped))) {
            getGroup = grouped
            groupedItem = mutableListOf()
            itemsList += SimpleGroupedItems(groupedItem, grouped)
        }
        groupedItem.add(it)
    }
    return itemsList
}

operator fun <T> Iterable<T>.contains(element: (T) -> Boolean): Boolean {
    return any { element(it) }
}


inline fun <T> Collection<T>.addTo(dest: MutableCollection<T>) {
    dest.addAll(this)
}

/**
 * An empty list satisfies any predicate, and the scan stops at the first false.
 */
infix fun <T> List<T>.allIndexed(predicate: (T, Int) -> Boolean): Boolean {
    if (isEmpty()) return true
    forEachIndexed { i, element ->
        if (!predicate(element, i)) {
            return false
        }
    }
    return true
}

infix fun <T> Iterable<T>.containsReference(element: T): Boolean {
    return contains { it === element }
}

/**
 * The size check comes first so that another[i] stays within bounds inside allIndexed.
 */
fun <T, E> List<T>.contentEquals(another: List<E>, comparator: (T, E) -> Boolean): Boolean {
    if (size != another.size) {
        return false
    }
    return allIndexed { element, i -> comparator(element, another[i])  }
}

fun <K, V> Map<K, V>.copy(): Map<K, V> = HashMap(this)

/**
 * The copy is made before clear(), so the returned list holds every element the receiver had.
 */
fun <E> MutableCollection<E>.copyAndClear(): ArrayList<E> = ArrayList(this).also { clear() }

@JvmName("copyToList") fun <T> Collection<T>?.copyToList(): List<T> = ArrayList(this ?: emptyList())

/**
 * After Int.MAX_VALUE matches, ++count wraps to a negative value, which triggers the exception.
 */
inline fun <reified T: Any?> Iterable<Any?>.countInstances(): Int {
    var count = 0
    forEach {
        if (it is T && ++count < 0) {
            throw ArithmeticException("Count overflow has happened.")
        }
    }
    return count
}

infix fun <T> Collection<T>.disjoint(another: Collection<T>) = Collections.disjoint(this, another)

/**
 * Always returns a new list, and an index outside 0..lastIndex leaves the copy unchanged.
 */
inline fun <T> Iterable<T>.dropAt(index: Int): List<T> =
        toMutableList()
                .apply {
                    if (index >= 0 && index <= lastIndex) {
                        removeAt(index)
                    }
                }

/**
 * Returns the same list instance when nothing is dropped, and a new list otherwise.
 */
fun <T> List<T>.dropFirstIf(predicate: (T) -> Boolean): List<T> =
        if (!isEmpty() && predicate.invoke(first())) {
            drop(1)
        } else {
            this
        }

fun <T> List<T>.dropFirstIfIs(element: T) = dropFirstIf { it == element }

fun List<String>.filterNotEmpty() = filterTo(mutableListOf(), { it.isNotEmpty() })

fun <E> MutableList<E>.findAndRemove(predicate: (E) -> Boolean): E? {
    val element = find(predicate)
    if (element != null) {
        remove(element)
        return element
    } else {
        return null
    }
}

fun <T: WithStringId> Iterable<T>.findById(id: String): T? {
    return find { it.id == id }
}

/**
 * Scans the whole iterable and keeps overwriting result, so the last matching instance of T wins.
 */
inline fun <reified T: Any?> Iterable<Any?>.findLastOf(predicate: (T) -> Boolean): T? {
    var result: T? = null
    forEach {
        if (it is T && predicate(it)) {
            result = it
        }
    }
    return result
}

/**
 * Visits entries by index, which LongSparseArray keeps in ascending key order.
 */
fun <V> LongSparseArray<V>.forEach(visitor: (Long, V) -> Unit) = (0 until size()).forEach { index -> visitor(keyAt(index), valueAt(index)) }

val <C: Collection<E>, E> C.nullIfEmpty: C?
    get() = if (isEmpty()) {
                null
            } else {
                this
            }

/**
 * An out-of-range index falls back to the last element: with size 3, index 5 returns element 2. On
 * an empty list, last() throws.
 */
fun <E> List<E>.getOrLast(index: Int) = if (index >= 0 && index <= lastIndex) this[index] else last()

/**
 * idx is checked before it is used, so a wrap past Int.MAX_VALUE raises the exception instead of
 * recording a negative index.
 */
inline fun <reified T: Any?> Iterable<Any?>.indexOfLastOf(predicate: (T) -> Boolean): Int {
    var idx = 0
    var result = -1
    forEach {
        if (idx < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        if (it is T && predicate(it)) {
            result = idx
        }
        idx += 1
    }
    return result
}

/**
 * takeIf turns the not-found result of -1 into null before it reaches orZero.
 */
infix fun <T> Iterable<T>.indexOfOrZero(element: T) = this.indexOf(element)
        .takeIf { it > -1 }
        .orZero()

fun Iterable<String>.joinWithNewLine() = joinToString(lineSeparator)

inline fun <reified T: Any?> Iterable<Any?>.lastOrNullOf(): T? {
    return findLastOf {
        true
    }
}

fun listOfNotEmpty(vararg elements: String): List<String> = elements.filterTo(mutableListOf(), { it.isNotEmpty() })

/**
 * Adds one null for each element, so the result has as many entries as the receiver. F comes only
 * from the call site.
 */
fun <T, F> Iterable<T>.mapToArrayListOfNulls() = ArrayList<F?>().also { result ->
    this.forEach { _ ->
        result += null
    }

}

fun <E: Enum<E>> Collection<E>.mapToNames(): List<String> {
    val result = ArrayList<String>(this.size)
    for (element in this) {
        result.add(element.name)
    }
    return result
}

/**
 * enumValueOf throws IllegalArgumentException for a name with no matching constant, which aborts
 * the whole mapping.
 */
inline fun <reified E: Enum<E>> Collection<String>.mapToEnums(): List<E> {
    val result = ArrayList<E>(this.size)
    forEach {
        result += enumValueOf<E>(it)
    }
    return result
}

/**
 * Names with no matching constant are skipped because runCatching turns the exception into null.
 */
inline fun <reified E: Enum<E>> Collection<String>.mapToMatchingEnums(): List<E> {
    val result = ArrayList<E>()
    forEach {
        kotlin.runCatching { enumValueOf<E>(it) }.getOrNull()?.let { result += it }
    }
    return result
}

/**
 * Width and height are multiplied as Long because 50000 × 50000 = 2.5 billion would overflow Int.
 * An empty collection gives null.
 */
fun Collection<Size>.maxSizeByArea(): Size? {
    return this.maxByOrNull { it.width.toLong() * it.height.toLong() }
}

fun Collection<Size>.minSizeByArea(): Size? {
    return this.minByOrNull { it.width.toLong() * it.height.toLong() }
}

/**
 * Compares by identity with the referent. Only the first matching reference is removed.
 */
infix fun <T> MutableCollection<WeakReference<T>>.removeRef(element: T): Boolean {
    return this.removeFirst { it.get() === element }
}

inline fun <T> MutableCollection<T>.replaceWith(newElements: Collection<T>) {
    clear()
    addAll(newElements)
}

operator fun <V> LongSparseArray<V>.set(key: Long, value: V) = put(key, value)

fun <T> Collection<T>?.sizeOrZeroIfNull(): Int = this?.size ?: 0

fun List<String>.sortedLocalized(locale: Locale = Locale.getDefault()): List<String> = sortedLocalizedBy(locale, { it })

/**
 * A Collator is created once per call for the given locale and orders the extracted strings by
 * that locale's rules, not by raw char codes. sortedWith is stable, so equal keys keep their
 * order.
 */
fun <T> List<T>.sortedLocalizedBy(locale: Locale = Locale.getDefault(), by: (T) -> String): List<T> =
        checkNotNull(Collator.getInstance(locale))
                .let { collator ->
                    sortedWith(kotlin.Comparator { a, b -> collator.compare(by(a), by(b)) })
                }

fun <T> List<T>.subListFrom(fromIndex: Int, toIndex: Int = this.size) = subList(fromIndex, toIndex)

fun <T> Collection<T>.toArrayList() = ArrayList<T>(this)

/**
 * The collection itself, or null when it holds nothing.
 */
@JvmName("getNullIfEmptyOrNull") fun <C : Collection<*>> C.getNullIfEmpty(): C? = takeIf { it.isNotEmpty() }

 fun <E: Any?> Set<E>?.toArrayListOrNull() = this?.let { ArrayList<E>(it) }

/**
 * toByte keeps only the low 8 bits, so 300 becomes 44 and 255 becomes -1.
 */
fun List<Int>.toByteArray() = ByteArray(size) { this[it].toByte() }

/**
 * Concatenates each entry's mapped iterable in ascending key order.
 */
fun <V, E> LongSparseArray<V>.toFlatList(mapper: (Long, V) -> Iterable<E>) = mutableListOf<E>()
        .also { result ->
            for (index in 0 until size()) {
                result += mapper(keyAt(index), valueAt(index))
            }
        }

fun <V, E> LongSparseArray<V>.toList(mapper: (Long, V) -> E) = ArrayList<E>(size())
        .also { result ->
            for (index in 0 until size()) {
                result += mapper(keyAt(index), valueAt(index))
            }
        }

/**
 * When two keys map to the same new key, the later entry in the source map's iteration order
 * overwrites the earlier one.
 */
fun <FromKey, FromValue, ToKey, ToValue> Map<FromKey, FromValue>.toMapOf(key: (FromKey) -> ToKey, value: (FromValue) -> ToValue): Map<ToKey, ToValue> = HashMap<ToKey, ToValue>(size).apply {
    this@toMapOf.forEach {
        put(key(it.key), value(it.value))
    }
}

/**
 * Only an empty Collection or an empty Map becomes null, and any other value is returned
 * unchanged.
 */
fun <V> V.toNullIfEmptyCollection(): V? {
    return if ((this as? Collection<*>)?.isEmpty() == true) {
        null
    } else if ((this as? Map<*, *>)?.isEmpty() == true) {
        null
    } else {
        this
    }
}

/**
 * Any size other than exactly 2 throws, so a longer list is never silently truncated.
 */
fun <E> List<E>.toPair(): Pair<E, E> {
    if (size != 2) {
        throw IndexOutOfBoundsException()
    }
    return this[0] to this[1]
}
