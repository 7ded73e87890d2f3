package com.webtoapp.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import unnamed.StringResources
import java.io.IOException
import java.io.InputStream

/**
 * Saves downloads into the public Downloads collection through MediaStore.
 */
object MediaStoreSaver {
    private const val GENERIC_MIME = "application/octet-stream"

    sealed class SaveResult {
        data class Success(val uri: Uri) : SaveResult()
        data class Error(val message: String) : SaveResult()
    }

    // MediaStore.Downloads, which takes files of any type, exists from Android 10 on.
    fun canSave(mimeType: String, filename: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && filename.isNotBlank()

    fun saveViaMediaStore(context: Context, data: ByteArray, filename: String, mimeType: String, resolvedMimeType: String?): SaveResult =
        saveViaMediaStore(context, data.inputStream(), filename, mimeType, resolvedMimeType)

    /**
     * The caller's MIME type wins unless it is blank or generic; then the resolved one is used.
     * The entry stays pending while it is written and is removed again if writing fails.
     */
    fun saveViaMediaStore(context: Context, input: InputStream, filename: String, mimeType: String, resolvedMimeType: String?): SaveResult {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType.takeUnless { it.isBlank() || it == GENERIC_MIME } ?: resolvedMimeType ?: GENERIC_MIME)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: return SaveResult.Error("Cannot create file")
        return try {
            (resolver.openOutputStream(uri) ?: throw IOException("Cannot write file")).use { input.copyTo(it) }
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            SaveResult.Success(uri)
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            SaveResult.Error(e.message ?: StringResources.unknownError())
        }
    }
}
