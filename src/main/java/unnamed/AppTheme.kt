package unnamed

import androidx.compose.material3.ColorScheme

/**
 * As a data class, two themes are equal only when all eight properties are equal.
 */
data class AppTheme(
    val type: TitleBarAction,
    val lightColors: ColorScheme,
    val darkColors: ColorScheme,
    val animationStyle: AnimationStyle,
    val interactionStyle: InteractionStyle,
    val gradients: GradientSet,
    val effects: EffectSet,
    val shapes: ShapeSet
)

/** How a theme animates its parts. */
class AnimationStyle

/** How a theme's parts answer touches. */
class InteractionStyle

/** The gradients a theme paints with. */
class GradientSet

/** The visual effects a theme applies. */
class EffectSet

/** The shapes a theme gives its parts. */
class ShapeSet
