package unnamed

import android.webkit.MimeTypeMap
import android.webkit.URLUtil

/**
 * The MIME type of a download's source: its own type unless blank or generic, else the type of
 * the file name it carries (Content-Disposition, then URL).
 */
object MimeTypeResolver {
    fun resolve(source: DownloadSource?): String? {
        source ?: return null
        if (source.mimeType.isNotBlank() && source.mimeType != "application/octet-stream") return source.mimeType
        val name = URLUtil.guessFileName(source.url, source.contentDisposition, null)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
    }
}
