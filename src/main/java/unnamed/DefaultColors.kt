package unnamed

object DefaultColors {

    fun buildColors(jg: jg0,
              i: Int
    ): et4 {
        // Throws ClassCastException unless jg is a ql1 and the LocalThemes.a lookup yields a jn2.
        val a1 = ((jg as ql1).j(LocalThemes.a) as jn2).a
        // Same source colour at factors 0.35 and 0.15.
        val fadedA = ColorDefaults.b(0.35f, a1.A)
        val faintA = ColorDefaults.b(0.15f, a1.A)
        val disabledQ = ColorDefaults.b(0.38f, a1.q)
        val disabledS = ColorDefaults.b(0.38f, a1.s)
        val disabledS2 = ColorDefaults.b(0.38f, a1.s)
        val transparent = ColorDefaults.h

        // The last two arguments are the call's change and default masks.
        return h33.o(
            0L, 0L, transparent, transparent, transparent, transparent,
            a1.a, a1.w, a1.a, fadedA, faintA, a1.w,
            a1.q, a1.s, disabledS, a1.q, a1.s, disabledS2,
            a1.q, a1.s, disabledQ, a1.w, 0L, 0L,
            a1.s, a1.s, a1.w,
            jg, 2017723407, 4084
        )
    }
}
