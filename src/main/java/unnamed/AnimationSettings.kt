/*
 * Immutable animation preferences; every field defaults to on or normal speed.
 */
package unnamed

data class AnimationSettings(
    val enabled: Boolean = true,
    val particlesEnabled: Boolean = true,
    val hapticsEnabled: Boolean = true,
    val soundEnabled: Boolean = true,
    val speedMultiplier: Float = 1.0f,
)
