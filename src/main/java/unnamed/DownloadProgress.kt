/*
 * Snapshot of a transfer's byte counts and elapsed time; each getter derives the progress
 * fraction, average speed or remaining time when read, and a non-positive total marks the size as
 * unknown.
 */
package unnamed

data class DownloadProgress(
    val downloadedBytes: Long,
    val totalBytes: Long,
    val elapsedMillis: Long
) {
    val fraction: Float
        get() = if (isTotalUnknown) 0f
        else (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f)

    val bytesPerSecond: Long
        get() = if (elapsedMillis > 0) downloadedBytes * 1000 / elapsedMillis else 0L

    val isTotalUnknown: Boolean
        get() = totalBytes <= 0

    val estimatedRemainingMillis: Long
        get() {
            val speed = bytesPerSecond
            if (speed <= 0 || isTotalUnknown) return -1L
            val remaining = totalBytes - downloadedBytes
            if (remaining <= 0) return 0L
            // E.g. 500 bytes left at 250 bytes per second gives 2000 ms.
            return remaining * 1000 / speed
        }
}
