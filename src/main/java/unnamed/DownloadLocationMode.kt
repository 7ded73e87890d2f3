package unnamed

// Where downloaded files go: ASK lets the user pick through the system picker, SYSTEM_DOWNLOAD and
// MEDIA_STORE save to the public Downloads through MediaStore, CUSTOM to the app's own folder.
enum class DownloadLocationMode {
    SYSTEM_DOWNLOAD,
    MEDIA_STORE,
    ASK,
    CUSTOM
}
