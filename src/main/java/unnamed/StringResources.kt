/*
 * Supplies the shell's fixed English texts as literals; callers fill the %s of a format text, so
 * assetFailedFormat with "a.png" gives "Failed to encrypt asset: a.png", as AssetEncryptorTest
 * checks.
 */
package unnamed

/**
 * The shell's user-facing texts. A "Format" text holds one %s.
 */
object StringResources {
    val minimizeLabel: String get() = "Minimize"
    val restoreLabel: String get() = "Restore"

    fun terminal() = "Console"
    fun search() = "Find in page"
    fun unknownError() = "Unknown error"
    fun notificationChannelName() = "Web notifications"
    fun downloadsChannelName() = "Downloads"
    fun downloadFailedFormat() = "Download failed: %s"
    fun downloadSavedFormat() = "Saved: %s"
    /**
     * Returns the same text as downloadFailedFormat, %s still unfilled.
     */
    fun downloadFailed() = downloadFailedFormat()
    fun savedFormat() = "%s saved"
    fun savedToFormat() = "Saved to %s"
    fun imageSaved() = "Image"
    fun fileSaved() = "File"
    fun noFileSaved() = "No file was saved"
    fun saveFailedDetail() = "The file could not be saved"
    fun assetFailedFormat() = "Failed to encrypt asset: %s"
}

typealias AppStrings = StringResources
