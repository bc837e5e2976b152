package app.progress

/** What a detail card of the drawer shows: its heading and the line below it. */
data class DetailCardModel(val title: String, val detail: String)
