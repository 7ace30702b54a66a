/*
 * Passes the scope's b() through w0.m_2.i, pairs it with 0f via w0.h_2.a, then wraps that with
 * w0.g_2.d.
 */
package app.ui.wrapper

object InsetOffsetProvider : (x0.f_2) -> w0.g_2 {
    override fun invoke(scope: x0.f_2): w0.g_2 {
        val inset = w0.m_2.i(scope.b())
        return w0.g_2.d(w0.h_2.a(inset, 0.0f))
    }
}
