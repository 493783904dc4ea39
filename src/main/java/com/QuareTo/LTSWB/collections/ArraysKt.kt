/*
 * Exposes Kotlin standard-library array operations for copying, filling, joining and sorting as
 * static methods through @JvmStatic. Each method forwards its arguments to the extension of the
 * same name. The only exception is the masked copyInto, which swaps in defaults chosen by bits.
 */
package com.QuareTo.LTSWB.collections

object ArraysKt {
    @JvmStatic
    fun copyInto(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun copyInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun copyInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun copyInto(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    /**
     * This overload takes no offset, so the copied range always lands starting at index 0 of
     * destination.
     */
    @JvmStatic
    fun copyInto(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
    }

    /**
     * Example: defaultMask 12 ignores startIndex and endIndex and copies the whole source to
     * destinationOffset; bit 1 is never read.
     */
    @JvmStatic
    fun copyInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultMask: Int) {
        // Each set bit of defaultMask makes the matching argument take copyInto's own default
        source.copyInto(
            destination,
            if (defaultMask and 2 != 0) 0 else destinationOffset,
            if (defaultMask and 4 != 0) 0 else startIndex,
            if (defaultMask and 8 != 0) source.size else endIndex
        )
    }

    @JvmStatic
    fun fill(array: IntArray, value: Int) {
        array.fill(value)
    }

    @JvmStatic
    fun fill(array: Array<Any?>, element: Any?) {
        array.fill(element)
    }

    @JvmStatic
    fun joinTo(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
        // Output is wrapped in < and > with ", " between elements; a null transform appends each
        // element as is.
        array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
    }

    @JvmStatic
    fun joinToString(array: Array<Any?>): String = array.joinToString()

    @JvmStatic
    fun sortedWith(array: Array<Any?>, comparator: Comparator<in Any?>): List<Any?> = array.sortedWith(comparator)
}
