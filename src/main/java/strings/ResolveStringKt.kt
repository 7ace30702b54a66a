package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/** The string resource [resId] as plain text, for parameters that take a String. */
@Composable
fun resolveString(@StringRes resId: Int): String = StringLoader.getString(resId).text
