/*
 * Wraps a ShortArray as a fixed-size collection of UShort values, with each value stored as the
 * Short that has the same 16 bits. Instance members delegate to companion functions that take the
 * raw array. These convert with toUShort on read and toShort on write, and membership checks
 * compare raw Short values. Each iterator call returns a new cursor over the same shared storage.
 */
package app.common.kotlin

/**
 * An array of unsigned shorts.
 */
@JvmInline
value class UShortArray @PublishedApi internal constructor(
  @PublishedApi
  internal val storage: ShortArray,
) : Collection<UShort> {

  /**
   * Creates a new array of the specified [size].
   */
  constructor(size: Int) : this(ShortArray(size))

  /**
   * Returns the element at the given [index].
   */
  operator fun get(index: Int): UShort = storageGet(storage, index)

  /**
   * Sets the element at the given [index] to the given [value].
   */
  operator fun set(index: Int, value: UShort) {
    // toShort keeps the bits, so 65535u is stored as -1 and reads back as 65535u.
    storageSetValue(storage, index, value.toShort())
  }

  override fun containsAll(elements: Collection<@UnsafeVariance UShort>): Boolean {
    if (elements.isEmpty()) return true
    // The cast to Collection<*> lets the runtime check reject elements that are not UShort, and
    // the first miss returns false.
    for (element in elements as Collection<*>) {
      if (element !is UShort || !isElementNumber(element)) return false
    }

    return true
  }

  private fun isElementNumber(element: UShort): Boolean =
    containsValue(element.toShort())

  override val size: Int get() = storageSize(storage)

  override fun iterator(): Iterator<UShort> = storageIterator(storage)

  override fun contains(element: UShort): Boolean = isElementNumber(element)

  override fun isEmpty(): Boolean = storageIsEmpty(storage)

  override fun toString(): String = storageToString(storage)

  internal fun containsValue(element: Short) = storageContains(storage, element)

  companion object {
    fun storageContains(s: ShortArray, element: Short) = element in s

    fun storageGet(storage: ShortArray, index: Int): UShort {
      val value = storage[index]
      return value.toUShort()
    }

    fun storageSize(storage: ShortArray): Int = storage.size

    fun storageIsEmpty(storage: ShortArray): Boolean = storage.size == 0

    fun storageIterator(storage: ShortArray): Iterator<UShort> =
      object : Iterator<UShort> {

        private var index = 0

        override fun hasNext() = index < storage.size

        override fun next() = nextShort()

        /**
         * Returns the next element in the iteration.
         */
        fun nextShort(): UShort {
          if (index >= storage.size) throw NoSuchElementException(index.toString())
          // Reads the current slot, then advances the cursor for the next call.
          return storage[index++].toUShort()
        }
      }

    fun storageSetValue(storage: ShortArray, index: Int, value: Short) {
      storage[index] = value
    }

    fun storageToString(storage: ShortArray) = buildString {
      append("UShortArray")
      append("(storage=")
      // contentToString prints the signed raw values, so a stored 65535u shows as -1.
      append(storage.contentToString())
      append(")")
    }
  }
}
