/*
 * Runs one query against the database held by a CustomerDaoImpl and turns the resulting Cursor
 * into a value chosen by kind. Kinds 0 and 1 give a single CustomerEntity or null. Kinds 2 and 3,
 * and any other value, give a list of every row. Kind 4 gives an Integer read from the first
 * column of the first row. Each branch opens its own Cursor from the database and query fields and
 * closes it in a finally block. Kinds 0, 1, 2 and the default also call query.a() after closing
 * the cursor, while kinds 3 and 4 leave that call to finalize().
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;

import H1.v_2;
import H1.z_2;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.CustomerEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and each caller must cast the result to
 * CustomerEntity, ArrayList or Integer to match the kind it passed in.
 */
public final class CustomerQueryTask implements Callable {
    /**
     * Only its database field is read, as the first argument for opening the cursor in every
     * branch.
     */
    public final CustomerDaoImpl database;

    /**
     * Passed with the database to s5_2.b in each branch; kinds 0, 1, 2 and the default also call
     * its a() method once the cursor is closed, and finalize() does so for kinds 3 and 4.
     */
    public final z_2 query;

    // Selects which of the query variants call() runs
    public final int kind;

    /**
     * Stores the three arguments unchanged and checks none of them, so an int outside 0 to 4 falls
     * through to the default list branch.
     */
    public CustomerQueryTask(CustomerDaoImpl customerDao, z_2 sqlQuery, int i) {
        this.kind = i;
        this.database = customerDao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                v_2 roomDatabase = this.database.database;
                // The Cursor opened here belongs to this branch and is closed in the finally
                // below, whether mapping succeeds or a getter throws.
                Cursor cursor = s5_2.b(roomDatabase, this.query);
                try {
                    // Each lookup yields the position later handed to the Cursor getters; doing
                    // all eighteen before any row is read leaves only plain indexed reads in the
                    // mapping.
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int customerNumberIndex = r5_2.a(cursor, "customerNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int companyNameIndex = r5_2.a(cursor, "companyName");
                    int contactPersonIndex = r5_2.a(cursor, "contactPerson");
                    int streetIndex = r5_2.a(cursor, "street");
                    int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    int cityIndex = r5_2.a(cursor, "city");
                    int countryIndex = r5_2.a(cursor, "country");
                    int phoneIndex = r5_2.a(cursor, "phone");
                    int emailIndex = r5_2.a(cursor, "email");
                    int vatIdIndex = r5_2.a(cursor, "vatId");
                    int notesIndex = r5_2.a(cursor, "notes");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    CustomerEntity customerEntity = null;
                    // moveToFirst returns false for an empty result, which leaves customerEntity
                    // null, so the caller gets null rather than an exception when nothing matches;
                    // when several rows come back, only the first is mapped.
                    if (cursor.moveToFirst()) {
                        // isActive and isDeleted are stored as integers and become booleans by
                        // comparing with zero: 0 gives false, while 1 or any other nonzero value
                        // gives true. createdAt and updatedAt are read as longs, and the other
                        // fourteen columns are read as strings.
                        customerEntity = new CustomerEntity(cursor.getString(uuidIndex), cursor.getString(customerNumberIndex), cursor.getString(nameIndex), cursor.getString(companyNameIndex), cursor.getString(contactPersonIndex), cursor.getString(streetIndex), cursor.getString(postalCodeIndex), cursor.getString(cityIndex), cursor.getString(countryIndex), cursor.getString(phoneIndex), cursor.getString(emailIndex), cursor.getString(vatIdIndex), cursor.getString(notesIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0);
                    }
                    return customerEntity;
                } finally {
                    // The cursor is closed before query.a() is called; both sit in finally, so
                    // they run on the normal return and also when an exception leaves the try.
                    cursor.close();
                    this.query.a();
                }
            }

            // The mapping here matches kind 0 line for line, so the two branches differ only in
            // the query the constructor received.
            case 1: {
                v_2 roomDatabase = this.database.database;
                Cursor cursor = s5_2.b(roomDatabase, this.query);
                try {
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int customerNumberIndex = r5_2.a(cursor, "customerNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int companyNameIndex = r5_2.a(cursor, "companyName");
                    int contactPersonIndex = r5_2.a(cursor, "contactPerson");
                    int streetIndex = r5_2.a(cursor, "street");
                    int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    int cityIndex = r5_2.a(cursor, "city");
                    int countryIndex = r5_2.a(cursor, "country");
                    int phoneIndex = r5_2.a(cursor, "phone");
                    int emailIndex = r5_2.a(cursor, "email");
                    int vatIdIndex = r5_2.a(cursor, "vatId");
                    int notesIndex = r5_2.a(cursor, "notes");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    CustomerEntity customerEntity = null;
                    if (cursor.moveToFirst()) {
                        customerEntity = new CustomerEntity(cursor.getString(uuidIndex), cursor.getString(customerNumberIndex), cursor.getString(nameIndex), cursor.getString(companyNameIndex), cursor.getString(contactPersonIndex), cursor.getString(streetIndex), cursor.getString(postalCodeIndex), cursor.getString(cityIndex), cursor.getString(countryIndex), cursor.getString(phoneIndex), cursor.getString(emailIndex), cursor.getString(vatIdIndex), cursor.getString(notesIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0);
                    }
                    return customerEntity;
                } finally {
                    cursor.close();
                    this.query.a();
                }
            }

            // Maps every row into a list instead of only the first.
            case 2: {
                v_2 roomDatabase = this.database.database;
                Cursor cursor = s5_2.b(roomDatabase, this.query);
                try {
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int customerNumberIndex = r5_2.a(cursor, "customerNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int companyNameIndex = r5_2.a(cursor, "companyName");
                    int contactPersonIndex = r5_2.a(cursor, "contactPerson");
                    int streetIndex = r5_2.a(cursor, "street");
                    int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    int cityIndex = r5_2.a(cursor, "city");
                    int countryIndex = r5_2.a(cursor, "country");
                    int phoneIndex = r5_2.a(cursor, "phone");
                    int emailIndex = r5_2.a(cursor, "email");
                    int vatIdIndex = r5_2.a(cursor, "vatId");
                    int notesIndex = r5_2.a(cursor, "notes");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    // The list is sized up front from the row count, so for 25 rows it holds 25
                    // entries without growing; for zero rows it stays empty, and an empty list,
                    // not null, is returned.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row one, and the loop ends once the last row has been read.
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomerEntity(cursor.getString(uuidIndex), cursor.getString(customerNumberIndex), cursor.getString(nameIndex), cursor.getString(companyNameIndex), cursor.getString(contactPersonIndex), cursor.getString(streetIndex), cursor.getString(postalCodeIndex), cursor.getString(cityIndex), cursor.getString(countryIndex), cursor.getString(phoneIndex), cursor.getString(emailIndex), cursor.getString(vatIdIndex), cursor.getString(notesIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.a();
                }
            }

            // Builds the same list as kind 2, but its finally only closes the cursor; the
            // query.a() call for this kind happens in finalize() instead.
            case 3: {
                Cursor cursor = s5_2.b(this.database.database, this.query);
                try {
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int customerNumberIndex = r5_2.a(cursor, "customerNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int companyNameIndex = r5_2.a(cursor, "companyName");
                    int contactPersonIndex = r5_2.a(cursor, "contactPerson");
                    int streetIndex = r5_2.a(cursor, "street");
                    int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    int cityIndex = r5_2.a(cursor, "city");
                    int countryIndex = r5_2.a(cursor, "country");
                    int phoneIndex = r5_2.a(cursor, "phone");
                    int emailIndex = r5_2.a(cursor, "email");
                    int vatIdIndex = r5_2.a(cursor, "vatId");
                    int notesIndex = r5_2.a(cursor, "notes");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomerEntity(cursor.getString(uuidIndex), cursor.getString(customerNumberIndex), cursor.getString(nameIndex), cursor.getString(companyNameIndex), cursor.getString(contactPersonIndex), cursor.getString(streetIndex), cursor.getString(postalCodeIndex), cursor.getString(cityIndex), cursor.getString(countryIndex), cursor.getString(phoneIndex), cursor.getString(emailIndex), cursor.getString(vatIdIndex), cursor.getString(notesIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Reads only column 0 of the first row as an int; an empty result yields 0, so a
            // caller cannot tell an empty result apart from a row holding 0.
            case 4: {
                Cursor cursor = s5_2.b(this.database.database, this.query);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }

            // Any kind other than 0 to 4 lands here and produces the same list, with the same
            // close-then-a() cleanup, as kind 2.
            default: {
                v_2 roomDatabase = this.database.database;
                Cursor cursor = s5_2.b(roomDatabase, this.query);
                try {
                    int uuidIndex = r5_2.a(cursor, "uuid");
                    int customerNumberIndex = r5_2.a(cursor, "customerNumber");
                    int nameIndex = r5_2.a(cursor, "name");
                    int companyNameIndex = r5_2.a(cursor, "companyName");
                    int contactPersonIndex = r5_2.a(cursor, "contactPerson");
                    int streetIndex = r5_2.a(cursor, "street");
                    int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    int cityIndex = r5_2.a(cursor, "city");
                    int countryIndex = r5_2.a(cursor, "country");
                    int phoneIndex = r5_2.a(cursor, "phone");
                    int emailIndex = r5_2.a(cursor, "email");
                    int vatIdIndex = r5_2.a(cursor, "vatId");
                    int notesIndex = r5_2.a(cursor, "notes");
                    int isActiveIndex = r5_2.a(cursor, "isActive");
                    int createdAtIndex = r5_2.a(cursor, "createdAt");
                    int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    int isDeletedIndex = r5_2.a(cursor, "isDeleted");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomerEntity(cursor.getString(uuidIndex), cursor.getString(customerNumberIndex), cursor.getString(nameIndex), cursor.getString(companyNameIndex), cursor.getString(contactPersonIndex), cursor.getString(streetIndex), cursor.getString(postalCodeIndex), cursor.getString(cityIndex), cursor.getString(countryIndex), cursor.getString(phoneIndex), cursor.getString(emailIndex), cursor.getString(vatIdIndex), cursor.getString(notesIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getString(originDeviceIdIndex), cursor.getInt(isDeletedIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.a();
                }
            }
        }
    }

    // Variants 3 and 4 do not release the query in call(), so it is released here
    @Override
    public void finalize() throws Throwable {
        // For kinds other than 3 and 4 this only delegates to super.finalize(); for 3 and 4 it
        // calls query.a() without delegating. The garbage collector decides when finalization
        // runs, so for these two kinds that call happens at some unspecified point after the task
        // becomes unreachable.
        switch (this.kind) {
            case 3:
                this.query.a();
                break;
            case 4:
                this.query.a();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
