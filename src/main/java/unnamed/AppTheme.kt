package unnamed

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
