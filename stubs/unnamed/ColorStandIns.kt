/*
 * Stand-ins for the material3 internals that DefaultColors (a copy of a component's default
 * colours) calls: the composer (Composer) and the implementation that reads
 * composition locals (ComposerImpl.consume), the theme local (LocalThemes.key) and the theme it
 * holds (Theme, its colorScheme), colour helpers (ColorDefaults: withAlpha, transparent), and the
 * colours factory (ColorsFactory.colors) with the colour set it makes (ComponentColors). Colours
 * are packed Compose colours (Color.value as Long). Own code, written from the callers.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The composer a composable is handed. */
open class Composer

/** A composer that holds the composition locals provided to it; consume reads one. */
class ComposerImpl(private val locals: Map<Any, Any?>) : Composer() {
    fun consume(key: Any): Any? = locals[key]
}

object LocalThemes {
    /** The key the current theme is provided under. */
    val key = Any()
}

/** A theme's colour scheme (the roles DefaultColors reads). */
class ThemeColors(
    @JvmField val a: Long,
    @JvmField val A: Long,
    @JvmField val q: Long,
    @JvmField val s: Long,
    @JvmField val w: Long,
)

/** A theme: its colour scheme. */
class Theme(@JvmField val colorScheme: ThemeColors)

object ColorDefaults {
    val transparent: Long = Color.Transparent.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** A component's colours, in the factory's parameter order. */
class ComponentColors(val colors: List<Long>)

object ColorsFactory {
    /** Makes the colour set; the composer and the two masks are the composer's bookkeeping. */
    fun colors(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long,
        c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long,
        c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long,
        c25: Long, c26: Long, composer: Composer, changed: Int, defaults: Int,
    ): ComponentColors = ComponentColors(
        listOf(
            c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18,
            c19, c20, c21, c22, c23, c24, c25, c26,
        )
    )
}
