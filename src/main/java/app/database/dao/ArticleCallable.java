/*
 * Runs one of several read queries against the article DAO's database and returns the mapped
 * result, with the path chosen by variant. Variant 0 and the default branch return the first
 * column of the first row as an Integer. Variant 1 returns a list of first-column strings.
 * Variants 2 and 3 return a list of ArticleEntity rows. Every path opens a Cursor through s5_2.b
 * with dao.database and the held query, and closes that cursor in a finally block, so a mapping
 * exception still closes it. Variants 0, 1 and 2 also call query.a() in that finally block, right
 * after the close.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import android.database.Cursor;

import app.converters.EnumConverters;
import de.norvoto.pro.core.database.entity.ArticleEntity;
import de.norvoto.pro.core.database.model.ArticleCategory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() reads both dao.database and dao.converters, so the DAO passed in must have both set
 * before call() runs.
 */
public final class ArticleCallable implements Callable<Object> {
    // Selects which of the article queries call() runs.
    public final int variant;
    /**
     * Supplies the database handed to s5_2.b in every branch and the converters used to parse the
     * category in variants 2 and 3.
     */
    public final ArticleDaoImpl dao;
    /**
     * Used by every branch of call() and by finalize() for variants 3 and 4.
     */
    public final H1.z_2 query;

    public ArticleCallable(ArticleDaoImpl articleDaoImpl, H1.z_2 sqlQuery, int variant) {
        this.variant = variant;
        this.dao = articleDaoImpl;
        this.query = sqlQuery;
    }

    // Variants 3 and 4 keep their query beyond call(), so it is only released here.
    @Override
    public void finalize() throws Throwable {
        // Variants 3 and 4 call query.a() and return without calling super.finalize(). Every other
        // value, including negative ones, only calls super.finalize().
        switch (this.variant) {
            case 3:
                this.query.a();
                return;
            case 4:
                this.query.a();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = s5_2.b(this.dao.database, this.query);
                try {
                    // moveToFirst() is false on an empty result, so no row is read and 0 is
                    // returned. For example, a single row holding 7 gives Integer 7, and no rows
                    // gives 0.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed before query.a() is called, and both calls run whether
                    // the return succeeds or getInt throws.
                    cursor.close();
                    this.query.a();
                }
            }
            case 1: {
                Cursor cursor = s5_2.b(this.dao.database, this.query);
                try {
                    // getCount() only sizes the list up front. moveToNext() starts from before the
                    // first row, so every row is visited, and an empty result gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the first column the query selects decides
                        // which strings are collected.
                        arrayList.add(cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.a();
                }
            }
            case 2: {
                Cursor cursor = s5_2.b(this.dao.database, this.query);
                try {
                    // Each index comes from r5_2.a given the column name. It is computed once
                    // before the loop and reused for every row.
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int articleNumberIndex = r5_2.a(cursor, "articleNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int descriptionIndex = r5_2.a(cursor, "description");
                    int unitIndex = r5_2.a(cursor, "unit");
                    int categoryIndex = r5_2.a(cursor, "category");
                    int netPriceIndex = r5_2.a(cursor, "netPrice");
                    int grossPriceIndex = r5_2.a(cursor, "grossPrice");
                    int purchasePriceIndex = r5_2.a(cursor, "purchasePrice");
                    int vatRateIndex = r5_2.a(cursor, "vatRate");
                    int barcodeIndex = r5_2.a(cursor, "barcode");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int isServiceIndex = r5_2.a(cursor, "isService");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String uuid = cursor.getString(uuidIndex);
                        String articleNumber = cursor.getString(articleNumberIndex);
                        String name = cursor.getString(nameIndex);
                        String description = cursor.getString(descriptionIndex);
                        String unit = cursor.getString(unitIndex);
                        String categoryValue;
                        // A NULL category column is passed to the parser as null instead of being
                        // read with getString. Whenever parseArticleCategory yields null, the read
                        // stops with an IllegalStateException and the rows already collected are
                        // never returned.
                        if (cursor.isNull(categoryIndex)) {
                            categoryValue = null;
                        } else {
                            categoryValue = cursor.getString(categoryIndex);
                        }
                        ArticleCategory category = this.dao.converters.parseArticleCategory(categoryValue);
                        if (category != null) {
                            double netPrice = cursor.getDouble(netPriceIndex);
                            double grossPrice = cursor.getDouble(grossPriceIndex);
                            double purchasePrice = cursor.getDouble(purchasePriceIndex);
                            double vatRate = cursor.getDouble(vatRateIndex);
                            // barcode is the only column besides category that is checked with
                            // isNull. The other text columns go straight to getString.
                            String barcode = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                            boolean isActive;
                            // Integer flags map nonzero to true: 1 or 2 gives true and 0 gives
                            // false. isService and isDeleted use the same rule below.
                            if (cursor.getInt(isActiveIndex) != 0) {
                                isActive = true;
                            } else {
                                isActive = false;
                            }
                            boolean isService;
                            if (cursor.getInt(isServiceIndex) != 0) {
                                isService = true;
                            } else {
                                isService = false;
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
                            // The arguments follow the ArticleEntity constructor's positional
                            // order. A column added to the entity needs its read placed at the
                            // matching position here.
                            arrayList.add(new ArticleEntity(uuid, articleNumber, name, description, unit, category, netPrice, grossPrice, purchasePrice, vatRate, barcode, isActive, isService, createdAt, updatedAt, originDeviceId, isDeleted));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.ArticleCategory', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.a();
                }
            }
            // Maps rows exactly like variant 2 and only reads isDeleted inline. Its finally block
            // closes the cursor and does not call query.a().
            case 3: {
                Cursor cursor = s5_2.b(this.dao.database, this.query);
                try {
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int articleNumberIndex = r5_2.a(cursor, "articleNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int descriptionIndex = r5_2.a(cursor, "description");
                    int unitIndex = r5_2.a(cursor, "unit");
                    int categoryIndex = r5_2.a(cursor, "category");
                    int netPriceIndex = r5_2.a(cursor, "netPrice");
                    int grossPriceIndex = r5_2.a(cursor, "grossPrice");
                    int purchasePriceIndex = r5_2.a(cursor, "purchasePrice");
                    int vatRateIndex = r5_2.a(cursor, "vatRate");
                    int barcodeIndex = r5_2.a(cursor, "barcode");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int isServiceIndex = r5_2.a(cursor, "isService");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String uuid = cursor.getString(uuidIndex);
                        String articleNumber = cursor.getString(articleNumberIndex);
                        String name = cursor.getString(nameIndex);
                        String description = cursor.getString(descriptionIndex);
                        String unit = cursor.getString(unitIndex);
                        String categoryValue;
                        if (cursor.isNull(categoryIndex)) {
                            categoryValue = null;
                        } else {
                            categoryValue = cursor.getString(categoryIndex);
                        }
                        ArticleCategory category = this.dao.converters.parseArticleCategory(categoryValue);
                        if (category != null) {
                            double netPrice = cursor.getDouble(netPriceIndex);
                            double grossPrice = cursor.getDouble(grossPriceIndex);
                            double purchasePrice = cursor.getDouble(purchasePriceIndex);
                            double vatRate = cursor.getDouble(vatRateIndex);
                            String barcode = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                            boolean isActive;
                            if (cursor.getInt(isActiveIndex) != 0) {
                                isActive = true;
                            } else {
                                isActive = false;
                            }
                            boolean isService;
                            if (cursor.getInt(isServiceIndex) != 0) {
                                isService = true;
                            } else {
                                isService = false;
                            }
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            String originDeviceId = cursor.getString(originDeviceIdIndex);
                            arrayList.add(new ArticleEntity(uuid, articleNumber, name, description, unit, category, netPrice, grossPrice, purchasePrice, vatRate, barcode, isActive, isService, createdAt, updatedAt, originDeviceId, cursor.getInt(isDeletedIndex) != 0));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.ArticleCategory', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Reached for variant 4 and for any value outside 0 to 3, including negatives. It
            // returns the first row's first column as an Integer, or 0 when there are no rows, the
            // same way variant 0 does, but it never calls query.a().
            default: {
                Cursor cursor = s5_2.b(this.dao.database, this.query);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
