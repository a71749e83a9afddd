package app.text.spans

import android.text.style.URLSpan
import p1.j0_2

/**
 * The span wraps whatever a() returns, with no check on its form.
 */
fun j0_2.toUrlSpan() = URLSpan(a())
