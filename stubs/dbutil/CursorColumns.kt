// Room's CursorUtil under the name dbutil.CursorColumns (same as app.channel.CursorColumns).
package dbutil

typealias CursorColumns = app.channel.CursorColumns
