package unnamed

/**
 * Utilities for turning a map of HTTP response headers into a [FileInfo] object.
 */
object HeaderUtils {
    private const val DEFAULT_MIME = "application/octet-stream"

    // Find the first header with the given name (ignoring case) and return its trimmed value,
    // or null if it is missing or blank.
    private fun findHeader(headers: Map<String, String>, name: String): String? {
        // If keys differ only by case, the first in map iteration order wins.
        val header = headers.entries.firstOrNull { (key, _) -> key.equals(name, ignoreCase = true) }
        // Blank values count as missing, so callers fall through to their fallback header.
        return if (header?.value?.trim()?.isNotEmpty() == true) {

            header.value.trim()
        } else {
            null
        }
    }


    /**
     * True if a URI is a page-local URI (Blob or data)
     *
     * @param uri the URI to test
     * @return True if this is a page-local URI, false otherwise
     */
    fun isLocalUri(uri: String): Boolean {
        // The prefix check ignores case, so "BLOB:" and "Data:" also match.
        return uri.startsWith("blob:", ignoreCase = true) || uri.startsWith("data:", ignoreCase = true)
    }

    /**
     * Take a map of HTTP headers and turn it into a FileInfo object.
     *
     * @param headers A map of HTTP response headers
     * @return a [FileInfo] object with content disposition, content type and size. Missing values
     * fall back to an empty disposition, [DEFAULT_MIME] and a size of -1.
     */
    fun toFileInfo(headers: Map<String, String>): FileInfo {
        val filename = findHeader(headers, "webresponseinfo-filename")
        // Use the Content-Disposition header, or build one from the Webresponseinfo-Filename header.
        var disposition = findHeader(headers, "content-disposition")
        if (disposition == null) {
            // Double quotes are removed so the name cannot end the quoted filename early; a"b.txt
            // becomes ab.txt.
            disposition = if (filename != null) "attachment; filename=\"${filename.replace("\"", "")}\"" else ""
        }

        // See if we can get the content type.
        val contentType = findHeader(headers, "content-type") ?: findHeader(headers, "webresponseinfo-contenttype") ?: DEFAULT_MIME

        // Split off any parameters
        val contentMime = contentType.substringBefore(';').trim().ifEmpty { DEFAULT_MIME }

        // Try to figure out how big the file is.
        val length = (findHeader(headers, "content-length")?.toLongOrNull()
            ?: findHeader(headers, "webresponseinfo-contentlength")?.toLongOrNull()) ?: -1L
        // E.g. "text/html; charset=utf-8" yields "text/html"; a non-numeric content-length falls
        // back to the other length header, then -1.
        return FileInfo(disposition, contentMime, length)
    }
}

data class FileInfo(val contentDisposition: String, val mimeType: String, val size: Long)
