// Stands for androidx.sqlite.db.SupportSQLiteDatabase (renamed library name; sqlite 2.4 of Room 2.6.1).
package L1

typealias SqliteConnection = androidx.sqlite.db.SupportSQLiteDatabase
