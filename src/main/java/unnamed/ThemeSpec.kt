package unnamed

/**
 * The theme settings [Badge] reads: whether the overlay label shows, and its style.
 */
data class ThemeSpec(
    val overlayEnabled: Boolean = false,
    val overlayStyle: OverlayStyle? = null,
)

/**
 * Style of the overlay label; colours are "#RRGGBB"/"#AARRGGBB" strings, position is
 * "TOP", "CENTER" or (anything else) bottom. Null values take the badge's defaults.
 */
data class OverlayStyle(
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val position: String? = null,
    val fontSize: Float? = null,
)
