package unnamed

object DefaultColors {

    fun buildColors(composer: Composer,
              changed: Int
    ): ComponentColors {
        // Throws ClassCastException unless composer is a ComposerImpl and the LocalThemes.key lookup yields a Theme.
        val colorScheme = ((composer as ComposerImpl).consume(LocalThemes.key) as Theme).colorScheme
        // Same source colour at factors 0.35 and 0.15.
        val fadedA = ColorDefaults.withAlpha(0.35f, colorScheme.A)
        val faintA = ColorDefaults.withAlpha(0.15f, colorScheme.A)
        val disabledQ = ColorDefaults.withAlpha(0.38f, colorScheme.q)
        val disabledS = ColorDefaults.withAlpha(0.38f, colorScheme.s)
        val transparent = ColorDefaults.transparent

        // The last two arguments are the call's change and default masks.
        return ColorsFactory.colors(
            0L, 0L, transparent, transparent, transparent, transparent,
            colorScheme.a, colorScheme.w, colorScheme.a, fadedA, faintA, colorScheme.w,
            colorScheme.q, colorScheme.s, disabledS, colorScheme.q, colorScheme.s, disabledS,
            colorScheme.q, colorScheme.s, disabledQ, colorScheme.w, 0L, 0L,
            colorScheme.s, colorScheme.s, colorScheme.w,
            composer, 2017723407, 4084
        )
    }
}
