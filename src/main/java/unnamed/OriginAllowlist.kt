package unnamed

/**
 * Process-lifetime set of allowed origins. All access is synchronized on the
 * set; [getOrigins] returns a snapshot copy.
 */
object OriginAllowlist {
    /**
     * Linked set keeps insertion order and ignores duplicate origins.
     */
    private val allowedOrigins = linkedSetOf<String>()

    fun addOrigin(origin: String) {
        synchronized(allowedOrigins) { allowedOrigins += origin }
    }

    fun clearOrigins() {
        synchronized(allowedOrigins) { allowedOrigins.clear() }
    }

    /**
     * The snapshot is built under the lock.
     */
    fun getOrigins(): Set<String> = synchronized(allowedOrigins) {
        LinkedHashSet(allowedOrigins)
    }
}
