/*
 * Wraps a Compose URL annotation's url in an Android URLSpan for use in spanned text.
 */
package app.text.spans

import android.text.style.URLSpan
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation as j0_2

@OptIn(ExperimentalTextApi::class)
fun j0_2.toUrlSpan() = URLSpan(url)
