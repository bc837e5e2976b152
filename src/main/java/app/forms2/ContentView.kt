package app.forms2

import android.content.Context
import android.webkit.WebView

/** The view ViewerContent shows: a web view that loads [source] (a file:// or content address of the document). */
fun createContentView(context: Context, source: String): WebView = WebView(context).apply { loadUrl(source) }
