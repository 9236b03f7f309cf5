/*
 * Holds one shared nullable flag; notifyIfSet runs the callback only when a value is set.
 */
package com.syvetor.answer.util

object BooleanCache {
    var cachedValue: Boolean? = null
        get() = field
        set(value) {
            field = value
        }

    fun notifyIfSet(callback: (Boolean) -> Unit) {
        cachedValue?.let(callback)
    }
}
