/*
 * Writes a batch of document entities through a WriteTask: directly when the database is open and
 * already in a transaction, otherwise inside a transaction context on AppDispatchers.io.
 */
package app.demo2

import app.database.AppDispatchers
import app.database.dao.DocumentDao
import app.database.dao.DocumentDaoImpl
import app.database.dao.WriteTask
import de.norvoto.pro.core.database.entity.DocumentEntity
import app.util.MiscUtils
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class DocumentWriter(val documentDao: DocumentDao) {
        suspend fun writeDocuments(documents: List<DocumentEntity>) {
            // The cast needs the concrete DocumentDaoImpl because its database is used below; any
            // other DocumentDao fails here with a ClassCastException.
            val impl = documentDao as DocumentDaoImpl
            val task = WriteTask(impl, 10, documents)
            val database = impl.database
            // Innerhalb einer offenen Transaktion wird direkt geschrieben.
            if (database.isOpen && database.inTransaction()) {
                task.call()
            } else {
                withContext(MiscUtils.transactionContext(coroutineContext, AppDispatchers.io, database)) {
                    task.call()
                }
            }
        }
}
