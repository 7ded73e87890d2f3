/*
 * Builds ThreadLocals whose per-thread initial value comes from a lambda.
 */
package unnamed

fun <T : Any?> threadLocalWith(initializer: () -> T): ThreadLocal<T> =
    object : ThreadLocal<T>() {
        override fun initialValue(): T = initializer()
    }
