/*
 * Ignores its scope argument and wraps w0.g_2.b.c() with w0.g_2.d.
 */
package app.ui.wrapper

object DefaultOffsetProvider : (x0.f_2) -> w0.g_2 {
    override fun invoke(scope: x0.f_2): w0.g_2 = w0.g_2.d(w0.g_2.b.c())
}
