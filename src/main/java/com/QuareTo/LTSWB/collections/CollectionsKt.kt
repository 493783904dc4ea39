/*
 * Exposes Kotlin collection extensions for adding, binary searching, joining, sorting, filtering
 * and zipping as static methods through @JvmStatic. Most methods only forward to the extension of
 * the same name. The file-level suppression allows the call to collectionSizeOrDefault, which the
 * standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.QuareTo.LTSWB.collections

import java.util.EnumSet
import okio.ByteString

object CollectionsKt {
    @JvmStatic
    fun addAll(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
        collection.addAll(elements)
    }

    @JvmStatic
    fun addAll(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
        collection.addAll(elements)
    }

    @JvmStatic
    fun addAll(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
        collection.addAll(elements)
    }

    @JvmStatic
    fun binarySearch(list: List<ByteString?>, element: ByteString): Int = list.binarySearch(element)

    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

    @JvmStatic
    fun contains(set: Set<Any?>, type: Class<*>): Boolean = set.contains(type)

    @JvmStatic
    fun drop(list: List<Any?>, count: Int): List<Any?> = list.drop(count)

    @JvmStatic
    fun joinTo(list: List<Any?>, builder: StringBuilder, separator: String): Appendable = list.joinTo(builder, separator)

    @JvmStatic
    fun joinToString(
        elements: Iterable<Any?>,
        separator: String?,
        prefix: String?,
        postfix: String?,
        transform: ((Any?) -> CharSequence)?,
        defaultMask: Int
    ): String =
        // Each set bit of defaultMask makes the matching argument take joinToString's own default
        elements.joinToString(
            separator = if (defaultMask and 1 != 0) ", " else separator!!,
            prefix = if (defaultMask and 2 != 0) "" else prefix!!,
            postfix = if (defaultMask and 4 != 0) "" else postfix!!,
            transform = if (defaultMask and 32 != 0) null else transform
        )

    @JvmStatic
    fun <T : Comparable<T>> minOrNull(list: ArrayList<T>): T? = list.minOrNull()

    @JvmStatic
    fun <E : Enum<E>> retainAll(set: EnumSet<E>, predicate: (E) -> Boolean) {
        // Keeps only the elements for which the predicate returns true, changing the set in place.
        set.retainAll(predicate)
    }

    @JvmStatic
    fun <T : Comparable<T>> sorted(list: List<T>): List<T> = list.sorted()

    @JvmStatic
    fun <T> sortedWith(list: List<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)

    @JvmStatic
    fun toIntArray(list: List<Int>): IntArray = list.toIntArray()

    @JvmStatic
    fun <T, R> zip(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> = list.zip(other)
}
