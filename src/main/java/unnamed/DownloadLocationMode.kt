package unnamed

// Where downloaded files go: ASK lets the user pick through the system picker, SYSTEM_DOWNLOAD saves
// to the public Downloads through MediaStore, MEDIA_STORE and CUSTOM to the app's own folder.
enum class DownloadLocationMode {
    SYSTEM_DOWNLOAD,
    MEDIA_STORE,
    ASK,
    CUSTOM
}
