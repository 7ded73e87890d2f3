package unnamed

/**
 * Measurements used to fit a video into its container.
 */
data class VideoFitInput(
    val laidOutWidth: Int,
    val laidOutHeight: Int,
    val intrinsicWidth: Int,
    val intrinsicHeight: Int,
    val cssWidth: Int = 0,
    val cssHeight: Int = 0,
    val cssMaxWidth: Int = 0,
    val cssMaxHeight: Int = 0,
    val parentWidth: Int = 0,
    val parentHeight: Int = 0,
    val viewportWidth: Int,
    val fullscreen: Boolean = false,
    val liveStream: Boolean = false,
)
