/*
 * Runs a prepared SqlQuery against the signature DAO's database and maps every cursor row to a
 * SignatureEntity, returning them as an ArrayList in cursor order. Variant 0 and every other
 * variant run the same mapping code. Column positions are resolved by name before the loop, and
 * signerRole is converted through EnumConverters and must not convert to null. The cursor is
 * closed in a finally block, and the query itself is released only from finalize.
 */
package app.database.dao;

import android.database.Cursor;

import app.channel.CursorColumns;
import app.channel.DbUtil;
import app.converters.EnumConverters;
import app.sqlite.SqlQuery;

import de.norvoto.pro.core.database.entity.SignatureEntity;
import de.norvoto.pro.core.database.model.SignatureRole;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns Object; both branches return an ArrayList, which is empty when there are no rows.
 */
public final class SignatureQuery implements Callable {
   // Selects which of the query variants this callable runs.
   public final int variant;
   /**
    * Provides the database (__db) that is queried and the converters object that is null-checked
    * before each role conversion.
    */
   public final SignatureDaoImpl dao;
   public final SqlQuery query;

   public SignatureQuery(SignatureDaoImpl dao, SqlQuery query, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Both branches open, fully read and close their own cursor, so nothing stays open after call()
    * returns or throws.
    */
   public Object call() {
      switch (this.variant) {
         case 0: {
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);
            ArrayList entities;
            try {
               // Lookups by name happen once per call, before any row is read, so column order in
               // the result set does not matter.
               int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
               int documentIdIndex = CursorColumns.indexOf(cursor, "documentId");
               int orderIdIndex = CursorColumns.indexOf(cursor, "orderId");
               int signerNameIndex = CursorColumns.indexOf(cursor, "signerName");
               int signerRoleIndex = CursorColumns.indexOf(cursor, "signerRole");
               int signaturePathIndex = CursorColumns.indexOf(cursor, "signaturePath");
               int signedAtIndex = CursorColumns.indexOf(cursor, "signedAt");
               int latitudeIndex = CursorColumns.indexOf(cursor, "latitude");
               int longitudeIndex = CursorColumns.indexOf(cursor, "longitude");
               int deviceInfoIndex = CursorColumns.indexOf(cursor, "deviceInfo");
               // The locals consentGiven and consentText are read from the dsGvoConsentGiven and
               // dsGvoConsentText columns.
               int consentGivenIndex = CursorColumns.indexOf(cursor, "dsGvoConsentGiven");
               int consentTextIndex = CursorColumns.indexOf(cursor, "dsGvoConsentText");
               int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
               int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
               int originDeviceIdIndex = CursorColumns.indexOf(cursor, "originDeviceId");
               int isDeletedIndex = CursorColumns.indexOf(cursor, "isDeleted");
               // Pre-sized to the row count; zero rows yield an empty list, never null.
               entities = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String uuid = cursor.getString(uuidIndex);
                  String documentId;
                  // documentId and orderId may be NULL and become Java null; signerName just below
                  // has no such check.
                  if (cursor.isNull(documentIdIndex)) {
                     documentId = null;
                  } else {
                     documentId = cursor.getString(documentIdIndex);
                  }

                  String orderId;
                  if (cursor.isNull(orderIdIndex)) {
                     orderId = null;
                  } else {
                     orderId = cursor.getString(orderIdIndex);
                  }

                  String signerName = cursor.getString(signerNameIndex);
                  String roleValue;
                  if (cursor.isNull(signerRoleIndex)) {
                     roleValue = null;
                  } else {
                     roleValue = cursor.getString(signerRoleIndex);
                  }

                  // Kept only for its NullPointerException when converters is null;
                  // parseSignatureRole itself is static.
                  this.dao.converters.getClass();
                  SignatureRole role = EnumConverters.parseSignatureRole(roleValue);
                  // A null role stops the whole call with this exception; no partial list is
                  // returned, and the finally block still closes the cursor.
                  if (role == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SignatureRole', but it was NULL.");
                  }

                  String signaturePath = cursor.getString(signaturePathIndex);
                  long signedAt = cursor.getLong(signedAtIndex);
                  Double latitude;
                  // Boxed Double keeps NULL apart from 0.0; for example, latitude NULL and
                  // longitude 0.0 give null and 0.0.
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

                  String deviceInfo = cursor.getString(deviceInfoIndex);
                  boolean consentGiven;
                  // Integer flag: 0 is false and any non-zero value is true.
                  if (cursor.getInt(consentGivenIndex) != 0) {
                     consentGiven = true;
                  } else {
                     consentGiven = false;
                  }

                  String consentText = cursor.getString(consentTextIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  String originDeviceId = cursor.getString(originDeviceIdIndex);
                  boolean isDeleted;
                  if (cursor.getInt(isDeletedIndex) != 0) {
                     isDeleted = true;
                  } else {
                     isDeleted = false;
                  }

                  // Argument order must follow the SignatureEntity constructor; several adjacent
                  // String and long parameters would accept a swap without a compile error.
                  entities.add(new SignatureEntity(uuid, documentId, orderId, signerName, role, signaturePath, signedAt, latitude, longitude, deviceInfo, consentGiven, consentText, createdAt, updatedAt, originDeviceId, isDeleted));
               }
            } finally {
               cursor.close();
            }

            return entities;
         }
         // Default branch: the same mapping as case 0, line for line, returning the same list
         // shape.
         default: {
            Cursor cursor = DbUtil.query(this.dao.__db, this.query);
            ArrayList entities;
            try {
               int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
               int documentIdIndex = CursorColumns.indexOf(cursor, "documentId");
               int orderIdIndex = CursorColumns.indexOf(cursor, "orderId");
               int signerNameIndex = CursorColumns.indexOf(cursor, "signerName");
               int signerRoleIndex = CursorColumns.indexOf(cursor, "signerRole");
               int signaturePathIndex = CursorColumns.indexOf(cursor, "signaturePath");
               int signedAtIndex = CursorColumns.indexOf(cursor, "signedAt");
               int latitudeIndex = CursorColumns.indexOf(cursor, "latitude");
               int longitudeIndex = CursorColumns.indexOf(cursor, "longitude");
               int deviceInfoIndex = CursorColumns.indexOf(cursor, "deviceInfo");
               int consentGivenIndex = CursorColumns.indexOf(cursor, "dsGvoConsentGiven");
               int consentTextIndex = CursorColumns.indexOf(cursor, "dsGvoConsentText");
               int createdAtIndex = CursorColumns.indexOf(cursor, "createdAt");
               int updatedAtIndex = CursorColumns.indexOf(cursor, "updatedAt");
               int originDeviceIdIndex = CursorColumns.indexOf(cursor, "originDeviceId");
               int isDeletedIndex = CursorColumns.indexOf(cursor, "isDeleted");
               entities = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String uuid = cursor.getString(uuidIndex);
                  String documentId;
                  if (cursor.isNull(documentIdIndex)) {
                     documentId = null;
                  } else {
                     documentId = cursor.getString(documentIdIndex);
                  }

                  String orderId;
                  if (cursor.isNull(orderIdIndex)) {
                     orderId = null;
                  } else {
                     orderId = cursor.getString(orderIdIndex);
                  }

                  String signerName = cursor.getString(signerNameIndex);
                  String roleValue;
                  if (cursor.isNull(signerRoleIndex)) {
                     roleValue = null;
                  } else {
                     roleValue = cursor.getString(signerRoleIndex);
                  }

                  // Same converters check and role conversion as in the first branch.
                  this.dao.converters.getClass();
                  SignatureRole role = EnumConverters.parseSignatureRole(roleValue);
                  if (role == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SignatureRole', but it was NULL.");
                  }

                  String signaturePath = cursor.getString(signaturePathIndex);
                  long signedAt = cursor.getLong(signedAtIndex);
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

                  String deviceInfo = cursor.getString(deviceInfoIndex);
                  boolean consentGiven;
                  if (cursor.getInt(consentGivenIndex) != 0) {
                     consentGiven = true;
                  } else {
                     consentGiven = false;
                  }

                  String consentText = cursor.getString(consentTextIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  String originDeviceId = cursor.getString(originDeviceIdIndex);
                  boolean isDeleted;
                  if (cursor.getInt(isDeletedIndex) != 0) {
                     isDeleted = true;
                  } else {
                     isDeleted = false;
                  }

                  // One entity is appended per row, in cursor order.
                  entities.add(new SignatureEntity(uuid, documentId, orderId, signerName, role, signaturePath, signedAt, latitude, longitude, deviceInfo, consentGiven, consentText, createdAt, updatedAt, originDeviceId, isDeleted));
               }
            } finally {
               // Also closes the cursor when the role check throws.
               cursor.close();
            }

            return entities;
         }
      }
   }

   /**
    * Overrides Object.finalize; both arms release the query, so the variant makes no difference
    * here.
    */
   public void finalize() {
      switch (this.variant) {
         case 0:
            this.query.release();
            break;
         default:
            this.query.release();
      }

   }
}
