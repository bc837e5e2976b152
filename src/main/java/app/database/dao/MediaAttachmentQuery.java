/*
 * Reads MediaAttachmentEntity rows from a Cursor returned by s5_2.b for the dao's database and the
 * stored releaser, with queryKind fixing the result shape. Every kind except 2 returns a list with
 * one entity per row, while kind 2 returns the first row's entity or null. All four branches map
 * the twenty columns the same way. Each of them throws IllegalStateException for a row whose media
 * type parses to null. Every branch closes its cursor in a finally block, and releaser.a() is
 * called there only for kind 0. For kinds 1 to 3 that call comes from finalize() instead.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;
import H1.z_2;
import app.converters.EnumConverters;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity;
import de.norvoto.pro.core.database.model.MediaType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MediaAttachmentQuery implements Callable {
    /**
     * Set once by the constructor; it selects the branch in call() and decides whether finalize()
     * calls releaser.a().
     */
    public final int queryKind;
    /**
     * Supplies the database passed to s5_2.b and the lock field touched before each media type
     * parse.
     */
    public final MediaAttachmentDaoImpl dao;
    /**
     * Stored as given from the sqlQuery argument and passed to s5_2.b in every branch of call().
     */
    public final z_2 releaser;

    /**
     * No argument is checked here; a null dao surfaces only when call() reads dao.database.
     */
    public MediaAttachmentQuery(MediaAttachmentDaoImpl mediaAttachmentDaoImpl, z_2 sqlQuery, int i) {
        this.queryKind = i;
        this.dao = mediaAttachmentDaoImpl;
        this.releaser = sqlQuery;
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 1, 2 and 3 call releaser.a() and skip super.finalize(). Kind 0, negative kinds and
        // kinds above 3 go only to super.finalize(). Kind 0 already calls releaser.a() in the
        // finally block of call().
        switch (this.queryKind) {
            case 1:
            case 2:
            case 3:
                this.releaser.a();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            // Kind 0 builds the full list. Unlike the other branches, it also calls releaser.a()
            // itself once the cursor is closed.
            case 0:
                Cursor query = s5_2.b(this.dao.database, this.releaser);
                try {
                    // The ints r5_2.a returns for these twenty names serve as cursor indexes for
                    // every row. The same twenty names recur in all four branches, so a renamed
                    // column has to change in each.
                    int a = r5_2.a(query, "uuid");
                    int a2 = r5_2.a(query, "orderId");
                    int a3 = r5_2.a(query, "reportId");
                    int a4 = r5_2.a(query, "mediaType");
                    int a5 = r5_2.a(query, "localPath");
                    int a6 = r5_2.a(query, "thumbnailPath");
                    int a7 = r5_2.a(query, "annotatedPath");
                    int a8 = r5_2.a(query, "mimeType");
                    int a9 = r5_2.a(query, "fileName");
                    int a10 = r5_2.a(query, "sizeBytes");
                    int a11 = r5_2.a(query, "durationMs");
                    int a12 = r5_2.a(query, "width");
                    int a13 = r5_2.a(query, "height");
                    int a14 = r5_2.a(query, "caption");
                    int a15 = r5_2.a(query, "checksum");
                    int a16 = r5_2.a(query, "isUploaded");
                    int a17 = r5_2.a(query, "createdAt");
                    int a18 = r5_2.a(query, "updatedAt");
                    int a19 = r5_2.a(query, "originDeviceId");
                    int a20 = r5_2.a(query, "isDeleted");
                    // getCount() sets only the starting capacity; a cursor with no rows gives an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        String string2;
                        String string3;
                        String string4 = query.getString(a);
                        // orderId, reportId and mediaType each become null when the column is SQL
                        // NULL. As a result, a row may carry neither an orderId nor a reportId.
                        if (query.isNull(a2)) {
                            string = null;
                        } else {
                            string = query.getString(a2);
                        }
                        if (query.isNull(a3)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(a3);
                        }
                        if (query.isNull(a4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(a4);
                        }
                        // getClass() only throws NullPointerException if dao.lock is null; the
                        // returned class is unused.
                        this.dao.lock.getClass();
                        MediaType parseMediaType = EnumConverters.parseMediaType(string3);
                        // The entity needs a non-null MediaType. A null from parseMediaType throws
                        // IllegalStateException, and the rows already collected in this call are
                        // dropped with it.
                        if (parseMediaType != null) {
                            // Arguments must follow the MediaAttachmentEntity constructor order.
                            // sizeBytes, durationMs, createdAt and updatedAt are read as long, and
                            // width and height as int. isUploaded and isDeleted become true for
                            // any non-zero value, so 1 or -1 both give true. Among the later
                            // columns, only thumbnailPath and annotatedPath are null-checked.
                            arrayList.add(new MediaAttachmentEntity(string4, string, string2, parseMediaType, query.getString(a5), query.isNull(a6) ? null : query.getString(a6), query.isNull(a7) ? null : query.getString(a7), query.getString(a8), query.getString(a9), query.getLong(a10), query.getLong(a11), query.getInt(a12), query.getInt(a13), query.getString(a14), query.getString(a15), query.getInt(a16) != 0, query.getLong(a17), query.getLong(a18), query.getString(a19), query.getInt(a20) != 0));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.MediaType', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before releaser.a(), whether the loop finished or the
                    // type check threw.
                    query.close();
                    this.releaser.a();
                }
            // Kind 1 reads the same columns into a list exactly as kind 0 does. Its finally block
            // only closes the cursor, and releaser.a() comes from finalize().
            case 1:
                Cursor query2 = s5_2.b(this.dao.database, this.releaser);
                try {
                    int a21 = r5_2.a(query2, "uuid");
                    int a22 = r5_2.a(query2, "orderId");
                    int a23 = r5_2.a(query2, "reportId");
                    int a24 = r5_2.a(query2, "mediaType");
                    int a25 = r5_2.a(query2, "localPath");
                    int a26 = r5_2.a(query2, "thumbnailPath");
                    int a27 = r5_2.a(query2, "annotatedPath");
                    int a28 = r5_2.a(query2, "mimeType");
                    int a29 = r5_2.a(query2, "fileName");
                    int a30 = r5_2.a(query2, "sizeBytes");
                    int a31 = r5_2.a(query2, "durationMs");
                    int a32 = r5_2.a(query2, "width");
                    int a33 = r5_2.a(query2, "height");
                    int a34 = r5_2.a(query2, "caption");
                    int a35 = r5_2.a(query2, "checksum");
                    int a36 = r5_2.a(query2, "isUploaded");
                    int a37 = r5_2.a(query2, "createdAt");
                    int a38 = r5_2.a(query2, "updatedAt");
                    int a39 = r5_2.a(query2, "originDeviceId");
                    int a40 = r5_2.a(query2, "isDeleted");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string5 = query2.getString(a21);
                        // Same null handling as kind 0, written as conditional expressions in
                        // place of if/else blocks.
                        String string6 = query2.isNull(a22) ? null : query2.getString(a22);
                        String string7 = query2.isNull(a23) ? null : query2.getString(a23);
                        String string8 = query2.isNull(a24) ? null : query2.getString(a24);
                        this.dao.lock.getClass();
                        MediaType parseMediaType2 = EnumConverters.parseMediaType(string8);
                        if (parseMediaType2 != null) {
                            arrayList2.add(new MediaAttachmentEntity(string5, string6, string7, parseMediaType2, query2.getString(a25), query2.isNull(a26) ? null : query2.getString(a26), query2.isNull(a27) ? null : query2.getString(a27), query2.getString(a28), query2.getString(a29), query2.getLong(a30), query2.getLong(a31), query2.getInt(a32), query2.getInt(a33), query2.getString(a34), query2.getString(a35), query2.getInt(a36) != 0, query2.getLong(a37), query2.getLong(a38), query2.getString(a39), query2.getInt(a40) != 0));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.MediaType', but it was NULL.");
                        }
                    }
                    // An empty cursor returns an empty list here too.
                    return arrayList2;
                } finally {
                    query2.close();
                }
            // Kind 2 maps only the first row: an empty cursor returns null, and rows after the
            // first are never read.
            case 2:
                Cursor query3 = s5_2.b(this.dao.database, this.releaser);
                try {
                    int a41 = r5_2.a(query3, "uuid");
                    int a42 = r5_2.a(query3, "orderId");
                    int a43 = r5_2.a(query3, "reportId");
                    int a44 = r5_2.a(query3, "mediaType");
                    int a45 = r5_2.a(query3, "localPath");
                    int a46 = r5_2.a(query3, "thumbnailPath");
                    int a47 = r5_2.a(query3, "annotatedPath");
                    int a48 = r5_2.a(query3, "mimeType");
                    int a49 = r5_2.a(query3, "fileName");
                    int a50 = r5_2.a(query3, "sizeBytes");
                    int a51 = r5_2.a(query3, "durationMs");
                    int a52 = r5_2.a(query3, "width");
                    int a53 = r5_2.a(query3, "height");
                    int a54 = r5_2.a(query3, "caption");
                    int a55 = r5_2.a(query3, "checksum");
                    int a56 = r5_2.a(query3, "isUploaded");
                    int a57 = r5_2.a(query3, "createdAt");
                    int a58 = r5_2.a(query3, "updatedAt");
                    int a59 = r5_2.a(query3, "originDeviceId");
                    int a60 = r5_2.a(query3, "isDeleted");
                    MediaAttachmentEntity mediaAttachmentEntity = null;
                    // moveToFirst() is false on an empty cursor, which leaves
                    // mediaAttachmentEntity null for the return below.
                    if (query3.moveToFirst()) {
                        String string9 = query3.getString(a41);
                        String string10 = query3.isNull(a42) ? null : query3.getString(a42);
                        String string11 = query3.isNull(a43) ? null : query3.getString(a43);
                        String string12 = query3.isNull(a44) ? null : query3.getString(a44);
                        this.dao.lock.getClass();
                        MediaType parseMediaType3 = EnumConverters.parseMediaType(string12);
                        if (parseMediaType3 != null) {
                            mediaAttachmentEntity = new MediaAttachmentEntity(string9, string10, string11, parseMediaType3, query3.getString(a45), query3.isNull(a46) ? null : query3.getString(a46), query3.isNull(a47) ? null : query3.getString(a47), query3.getString(a48), query3.getString(a49), query3.getLong(a50), query3.getLong(a51), query3.getInt(a52), query3.getInt(a53), query3.getString(a54), query3.getString(a55), query3.getInt(a56) != 0, query3.getLong(a57), query3.getLong(a58), query3.getString(a59), query3.getInt(a60) != 0);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.MediaType', but it was NULL.");
                        }
                    }
                    return mediaAttachmentEntity;
                } finally {
                    // Only a close here; for kind 2, finalize() makes the releaser.a() call.
                    query3.close();
                }
            // Kind 3 and any kind outside 0 to 2, including negatives, run this list read.
            // finalize() calls releaser.a() for kind 3 but not for kinds above 3 or below 0.
            default:
                Cursor query4 = s5_2.b(this.dao.database, this.releaser);
                try {
                    int a61 = r5_2.a(query4, "uuid");
                    int a62 = r5_2.a(query4, "orderId");
                    int a63 = r5_2.a(query4, "reportId");
                    int a64 = r5_2.a(query4, "mediaType");
                    int a65 = r5_2.a(query4, "localPath");
                    int a66 = r5_2.a(query4, "thumbnailPath");
                    int a67 = r5_2.a(query4, "annotatedPath");
                    int a68 = r5_2.a(query4, "mimeType");
                    int a69 = r5_2.a(query4, "fileName");
                    int a70 = r5_2.a(query4, "sizeBytes");
                    int a71 = r5_2.a(query4, "durationMs");
                    int a72 = r5_2.a(query4, "width");
                    int a73 = r5_2.a(query4, "height");
                    int a74 = r5_2.a(query4, "caption");
                    int a75 = r5_2.a(query4, "checksum");
                    int a76 = r5_2.a(query4, "isUploaded");
                    int a77 = r5_2.a(query4, "createdAt");
                    int a78 = r5_2.a(query4, "updatedAt");
                    int a79 = r5_2.a(query4, "originDeviceId");
                    int a80 = r5_2.a(query4, "isDeleted");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string13 = query4.getString(a61);
                        String string14 = query4.isNull(a62) ? null : query4.getString(a62);
                        String string15 = query4.isNull(a63) ? null : query4.getString(a63);
                        String string16 = query4.isNull(a64) ? null : query4.getString(a64);
                        this.dao.lock.getClass();
                        MediaType parseMediaType4 = EnumConverters.parseMediaType(string16);
                        if (parseMediaType4 != null) {
                            arrayList3.add(new MediaAttachmentEntity(string13, string14, string15, parseMediaType4, query4.getString(a65), query4.isNull(a66) ? null : query4.getString(a66), query4.isNull(a67) ? null : query4.getString(a67), query4.getString(a68), query4.getString(a69), query4.getLong(a70), query4.getLong(a71), query4.getInt(a72), query4.getInt(a73), query4.getString(a74), query4.getString(a75), query4.getInt(a76) != 0, query4.getLong(a77), query4.getLong(a78), query4.getString(a79), query4.getInt(a80) != 0));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.MediaType', but it was NULL.");
                        }
                    }
                    return arrayList3;
                } finally {
                    // Like kinds 1 and 2, this branch closes the cursor without calling
                    // releaser.a().
                    query4.close();
                }
        }
    }
}
