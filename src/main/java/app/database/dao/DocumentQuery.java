/*
 * Runs a prepared SqlQuery against the DAO's database and turns the cursor into a result picked by
 * variant. Variants 0 and 2 map every row to a DocumentEntity list, and variant 1 maps only the
 * first row or yields null. Any other variant reads column 0 of the first row as an int. Every
 * branch opens its cursor through DbUtil.query, resolves column positions by name before reading,
 * and closes the cursor in a finally block. The query object is not released by call(); that
 * happens only in finalize, whatever the variant.
 */
package app.database.dao;

import android.database.Cursor;

import app.channel.CursorColumns;
import app.channel.DbUtil;
import app.converters.EnumConverters;
import app.sqlite.SqlQuery;

import de.norvoto.pro.core.database.entity.DocumentEntity;
import de.norvoto.pro.core.database.model.DocumentType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Because call() returns Object, callers must cast by variant: ArrayList for 0 and 2,
 * DocumentEntity or null for 1, and Integer for anything else.
 */
public final class DocumentQuery implements Callable {
   // Selects which of the query variants this callable runs.
   public final int variant;
   /**
    * Supplies both the database (__db) that every branch queries and the converters object that
    * the mapping branches null-check.
    */
   public final DocumentDaoImpl dao;
   /**
    * Used by every branch and never released inside call(); release happens only in finalize.
    */
   public final SqlQuery query;

   /**
    * Stores references only; no query runs until call().
    */
   public DocumentQuery(DocumentDaoImpl dao, SqlQuery query, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Dispatches on variant; each branch opens, consumes and closes its own cursor, so no cursor
    * stays open after a call returns or throws.
    */
   public Object call() {
      switch (this.variant) {
         case 0: {
            // The cursor is opened before the try, so if DbUtil.query throws there is nothing to
            // close.
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);
            ArrayList entities;
            try {
               // Column positions are looked up once by name, before the row loop, so each row is
               // read by int index and the order of columns in the result set does not matter.
               int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
               int orderIdIndex = CursorColumns.indexOf(cursor, "orderId");
               int customerIdIndex = CursorColumns.indexOf(cursor, "customerId");
               int documentTypeIndex = CursorColumns.indexOf(cursor, "documentType");
               int titleIndex = CursorColumns.indexOf(cursor, "title");
               int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
               int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
               int mimeTypeIndex = CursorColumns.indexOf(cursor, "mimeType");
               int sizeBytesIndex = CursorColumns.indexOf(cursor, "sizeBytes");
               int versionIndex = CursorColumns.indexOf(cursor, "version");
               int isFinalizedIndex = CursorColumns.indexOf(cursor, "isFinalized");
               int checksumIndex = CursorColumns.indexOf(cursor, "checksum");
               int signatureNameIndex = CursorColumns.indexOf(cursor, "signatureName");
               int signatureTimestampIndex = CursorColumns.indexOf(cursor, "signatureTimestamp");
               int latitudeIndex = CursorColumns.indexOf(cursor, "latitude");
               int longitudeIndex = CursorColumns.indexOf(cursor, "longitude");
               int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
               int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
               int originDeviceIdIndex = CursorColumns.indexOf(cursor, "originDeviceId");
               int isDeletedIndex = CursorColumns.indexOf(cursor, "isDeleted");
               // Pre-sizing to the row count lets the list hold every row without regrowing; with
               // zero rows the loop never runs and an empty list is returned, not null.
               entities = new ArrayList(cursor.getCount());

               // moveToNext starts before the first row, so the loop visits each row once, in
               // cursor order.
               while(cursor.moveToNext()) {
                  String uuid = cursor.getString(uuidIndex);
                  String orderId;
                  // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                  // Java null rather than whatever getString would yield.
                  if (cursor.isNull(orderIdIndex)) {
                     orderId = null;
                  } else {
                     orderId = cursor.getString(orderIdIndex);
                  }

                  String customerId;
                  if (cursor.isNull(customerIdIndex)) {
                     customerId = null;
                  } else {
                     customerId = cursor.getString(customerIdIndex);
                  }

                  String typeValue;
                  if (cursor.isNull(documentTypeIndex)) {
                     typeValue = null;
                  } else {
                     typeValue = cursor.getString(documentTypeIndex);
                  }

                  // The result is discarded; the statement's only effect is a NullPointerException
                  // when converters is null, because the parse itself goes through a static
                  // method.
                  this.dao.converters.getClass();
                  // Whatever string the column holds, a null result here aborts the whole call
                  // with the exception below; the finally block still closes the cursor and no
                  // partial list is returned.
                  DocumentType type = EnumConverters.parseDocumentType(typeValue);
                  if (type == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentType', but it was NULL.");
                  }

                  // These text columns are read without an isNull check and passed to the entity
                  // as they come.
                  String title = cursor.getString(titleIndex);
                  String fileName = cursor.getString(fileNameIndex);
                  String filePath = cursor.getString(filePathIndex);
                  String mimeType = cursor.getString(mimeTypeIndex);
                  // Primitive long and int reads; unlike signatureTimestamp, these have no null
                  // branch.
                  long sizeBytes = cursor.getLong(sizeBytesIndex);
                  int version = cursor.getInt(versionIndex);
                  boolean isFinalized;
                  // Booleans are stored as integers: 0 gives false and any other value, such as 1
                  // or 2, gives true.
                  if (cursor.getInt(isFinalizedIndex) != 0) {
                     isFinalized = true;
                  } else {
                     isFinalized = false;
                  }

                  String checksum = cursor.getString(checksumIndex);
                  String signatureName;
                  if (cursor.isNull(signatureNameIndex)) {
                     signatureName = null;
                  } else {
                     signatureName = cursor.getString(signatureNameIndex);
                  }

                  // Boxed Long and Double keep a NULL column apart from 0 and 0.0; for example, a
                  // row with latitude NULL and longitude 8.5 yields latitude null and longitude
                  // 8.5.
                  Long signatureTimestamp;
                  if (cursor.isNull(signatureTimestampIndex)) {
                     signatureTimestamp = null;
                  } else {
                     signatureTimestamp = cursor.getLong(signatureTimestampIndex);
                  }

                  Double latitude;
                  if (cursor.isNull(latitudeIndex)) {
                     latitude = null;
                  } else {
                     latitude = cursor.getDouble(latitudeIndex);
                  }

                  Double longitude;
                  if (cursor.isNull(longitudeIndex)) {
                     longitude = null;
                  } else {
                     longitude = cursor.getDouble(longitudeIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  String originDeviceId = cursor.getString(originDeviceIdIndex);
                  boolean isDeleted;
                  if (cursor.getInt(isDeletedIndex) != 0) {
                     isDeleted = true;
                  } else {
                     isDeleted = false;
                  }

                  // Argument order must match the DocumentEntity constructor exactly; several
                  // neighbours share a type (String, long), so a swap would still compile.
                  entities.add(new DocumentEntity(uuid, orderId, customerId, type, title, fileName, filePath, mimeType, sizeBytes, version, isFinalized, checksum, signatureName, signatureTimestamp, latitude, longitude, createdAt, updatedAt, originDeviceId, isDeleted));
               }
            } finally {
               // Runs on normal exit and on any exception from the loop, such as the
               // IllegalStateException above.
               cursor.close();
            }

            return entities;
         }
         // Single-row variant: it uses the same column mapping as variant 0 but reads at most the
         // first row.
         case 1: {
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);

            Object entity;
            try {
               int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
               int orderIdIndex = CursorColumns.indexOf(cursor, "orderId");
               int customerIdIndex = CursorColumns.indexOf(cursor, "customerId");
               int documentTypeIndex = CursorColumns.indexOf(cursor, "documentType");
               int titleIndex = CursorColumns.indexOf(cursor, "title");
               int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
               int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
               int mimeTypeIndex = CursorColumns.indexOf(cursor, "mimeType");
               int sizeBytesIndex = CursorColumns.indexOf(cursor, "sizeBytes");
               int versionIndex = CursorColumns.indexOf(cursor, "version");
               int isFinalizedIndex = CursorColumns.indexOf(cursor, "isFinalized");
               int checksumIndex = CursorColumns.indexOf(cursor, "checksum");
               int signatureNameIndex = CursorColumns.indexOf(cursor, "signatureName");
               int signatureTimestampIndex = CursorColumns.indexOf(cursor, "signatureTimestamp");
               int latitudeIndex = CursorColumns.indexOf(cursor, "latitude");
               int longitudeIndex = CursorColumns.indexOf(cursor, "longitude");
               int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
               int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
               int originDeviceIdIndex = CursorColumns.indexOf(cursor, "originDeviceId");
               int isDeletedIndex = CursorColumns.indexOf(cursor, "isDeleted");

               // moveToFirst returns false when there are no rows, which leads to a null result;
               // rows after the first are never read.
               if (cursor.moveToFirst()) {
                  String uuid = cursor.getString(uuidIndex);
                  String orderId;
                  if (cursor.isNull(orderIdIndex)) {
                     orderId = null;
                  } else {
                     orderId = cursor.getString(orderIdIndex);
                  }

                  String customerId;
                  if (cursor.isNull(customerIdIndex)) {
                     customerId = null;
                  } else {
                     customerId = cursor.getString(customerIdIndex);
                  }

                  String typeValue;
                  if (cursor.isNull(documentTypeIndex)) {
                     typeValue = null;
                  } else {
                     typeValue = cursor.getString(documentTypeIndex);
                  }

                  // Same converters null check and type conversion as in the list variant.
                  this.dao.converters.getClass();
                  DocumentType type = EnumConverters.parseDocumentType(typeValue);
                  if (type == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentType', but it was NULL.");
                  }

                  String title = cursor.getString(titleIndex);
                  String fileName = cursor.getString(fileNameIndex);
                  String filePath = cursor.getString(filePathIndex);
                  String mimeType = cursor.getString(mimeTypeIndex);
                  long sizeBytes = cursor.getLong(sizeBytesIndex);
                  int version = cursor.getInt(versionIndex);
                  boolean isFinalized;
                  if (cursor.getInt(isFinalizedIndex) != 0) {
                     isFinalized = true;
                  } else {
                     isFinalized = false;
                  }

                  String checksum = cursor.getString(checksumIndex);
                  String signatureName;
                  if (cursor.isNull(signatureNameIndex)) {
                     signatureName = null;
                  } else {
                     signatureName = cursor.getString(signatureNameIndex);
                  }

                  Long signatureTimestamp;
                  if (cursor.isNull(signatureTimestampIndex)) {
                     signatureTimestamp = null;
                  } else {
                     signatureTimestamp = cursor.getLong(signatureTimestampIndex);
                  }

                  Double latitude;
                  if (cursor.isNull(latitudeIndex)) {
                     latitude = null;
                  } else {
                     latitude = cursor.getDouble(latitudeIndex);
                  }

                  Double longitude;
                  if (cursor.isNull(longitudeIndex)) {
                     longitude = null;
                  } else {
                     longitude = cursor.getDouble(longitudeIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  String originDeviceId = cursor.getString(originDeviceIdIndex);
                  boolean isDeleted;
                  if (cursor.getInt(isDeletedIndex) != 0) {
                     isDeleted = true;
                  } else {
                     isDeleted = false;
                  }

                  // Builds exactly one entity; the nullable boxed fields follow the same rules as
                  // in the list variants.
                  entity = new DocumentEntity(uuid, orderId, customerId, type, title, fileName, filePath, mimeType, sizeBytes, version, isFinalized, checksum, signatureName, signatureTimestamp, latitude, longitude, createdAt, updatedAt, originDeviceId, isDeleted);
               } else {
                  // An empty result is reported as null, not as an exception.
                  entity = null;
               }
            } finally {
               cursor.close();
            }

            return entity;
         }
         // Same mapping and result shape as variant 0: an ArrayList of DocumentEntity in cursor
         // order, empty when there are no rows.
         case 2: {
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);
            ArrayList entities;
            try {
               int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
               int orderIdIndex = CursorColumns.indexOf(cursor, "orderId");
               int customerIdIndex = CursorColumns.indexOf(cursor, "customerId");
               int documentTypeIndex = CursorColumns.indexOf(cursor, "documentType");
               int titleIndex = CursorColumns.indexOf(cursor, "title");
               int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
               int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
               int mimeTypeIndex = CursorColumns.indexOf(cursor, "mimeType");
               int sizeBytesIndex = CursorColumns.indexOf(cursor, "sizeBytes");
               int versionIndex = CursorColumns.indexOf(cursor, "version");
               int isFinalizedIndex = CursorColumns.indexOf(cursor, "isFinalized");
               int checksumIndex = CursorColumns.indexOf(cursor, "checksum");
               int signatureNameIndex = CursorColumns.indexOf(cursor, "signatureName");
               int signatureTimestampIndex = CursorColumns.indexOf(cursor, "signatureTimestamp");
               int latitudeIndex = CursorColumns.indexOf(cursor, "latitude");
               int longitudeIndex = CursorColumns.indexOf(cursor, "longitude");
               int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
               int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
               int originDeviceIdIndex = CursorColumns.indexOf(cursor, "originDeviceId");
               int isDeletedIndex = CursorColumns.indexOf(cursor, "isDeleted");
               entities = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String uuid = cursor.getString(uuidIndex);
                  String orderId;
                  if (cursor.isNull(orderIdIndex)) {
                     orderId = null;
                  } else {
                     orderId = cursor.getString(orderIdIndex);
                  }

                  String customerId;
                  if (cursor.isNull(customerIdIndex)) {
                     customerId = null;
                  } else {
                     customerId = cursor.getString(customerIdIndex);
                  }

                  String typeValue;
                  if (cursor.isNull(documentTypeIndex)) {
                     typeValue = null;
                  } else {
                     typeValue = cursor.getString(documentTypeIndex);
                  }

                  this.dao.converters.getClass();
                  DocumentType type = EnumConverters.parseDocumentType(typeValue);
                  if (type == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.DocumentType', but it was NULL.");
                  }

                  String title = cursor.getString(titleIndex);
                  String fileName = cursor.getString(fileNameIndex);
                  String filePath = cursor.getString(filePathIndex);
                  String mimeType = cursor.getString(mimeTypeIndex);
                  long sizeBytes = cursor.getLong(sizeBytesIndex);
                  int version = cursor.getInt(versionIndex);
                  boolean isFinalized;
                  if (cursor.getInt(isFinalizedIndex) != 0) {
                     isFinalized = true;
                  } else {
                     isFinalized = false;
                  }

                  String checksum = cursor.getString(checksumIndex);
                  String signatureName;
                  if (cursor.isNull(signatureNameIndex)) {
                     signatureName = null;
                  } else {
                     signatureName = cursor.getString(signatureNameIndex);
                  }

                  Long signatureTimestamp;
                  if (cursor.isNull(signatureTimestampIndex)) {
                     signatureTimestamp = null;
                  } else {
                     signatureTimestamp = cursor.getLong(signatureTimestampIndex);
                  }

                  Double latitude;
                  if (cursor.isNull(latitudeIndex)) {
                     latitude = null;
                  } else {
                     latitude = cursor.getDouble(latitudeIndex);
                  }

                  Double longitude;
                  if (cursor.isNull(longitudeIndex)) {
                     longitude = null;
                  } else {
                     longitude = cursor.getDouble(longitudeIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  String originDeviceId = cursor.getString(originDeviceIdIndex);
                  boolean isDeleted;
                  if (cursor.getInt(isDeletedIndex) != 0) {
                     isDeleted = true;
                  } else {
                     isDeleted = false;
                  }

                  // On normal completion the list holds one entity per row, so its size equals the
                  // cursor's row count.
                  entities.add(new DocumentEntity(uuid, orderId, customerId, type, title, fileName, filePath, mimeType, sizeBytes, version, isFinalized, checksum, signatureName, signatureTimestamp, latitude, longitude, createdAt, updatedAt, originDeviceId, isDeleted));
               }
            } finally {
               cursor.close();
            }

            return entities;
         }
         // Any variant other than 0, 1 or 2 lands here and reads a single int instead of entities.
         default: {
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);

            Object count;
            try {
               // Only column 0 of the first row is read; for example, a one-row result holding 7
               // yields 7, and an empty result yields 0.
               if (cursor.moveToFirst()) {
                  // The int is autoboxed into an Integer because the result variable is typed
                  // Object.
                  count = cursor.getInt(0);
               } else {
                  count = 0;
               }
            } finally {
               cursor.close();
            }

            return count;
         }
      }
   }

   /**
    * Overrides Object.finalize; every arm calls release on the query, so the variant does not
    * change what happens here.
    */
   public void finalize() {
      switch (this.variant) {
         case 0:
            this.query.release();
            break;
         case 1:
            this.query.release();
            break;
         case 2:
            this.query.release();
            break;
         default:
            this.query.release();
      }

   }
}
