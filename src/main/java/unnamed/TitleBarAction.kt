package unnamed

/**
 * Title bar action buttons; labels are read from [StringResources].
 */
enum class TitleBarAction(val icon: String) {
    KIMI_NO_NAWA("Minimize"),
    ;

    /**
     * Getters read StringResources on every access rather than caching.
     */
    val labelMinimize: String get() = StringResources.minimizeLabel
    val labelRestore: String get() = StringResources.restoreLabel
}
