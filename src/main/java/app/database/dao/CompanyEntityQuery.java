/*
 * Reads at most one row from a prepared statement run on the DAO's database and turns it into a
 * CompanyEntity, or returns null when the cursor has no row. The mode int chosen at construction
 * decides only when statement.a() is called: mode 0 calls it in a finally block right after
 * reading, while other modes read the same way and leave the call to finalize(), which makes it
 * only for mode 1. Each call() opens and closes its own Cursor, so the dao and statement fields
 * are the only state kept between calls.
 */
package app.database.dao;

import F2.r5_2;
import F2.s5_2;
import H1.v_2;
import H1.z_2;

import android.database.Cursor;

import de.norvoto.pro.core.database.entity.CompanyEntity;

import java.util.concurrent.Callable;

/**
 * Used as a Callable, so the caller decides the thread on which call() runs; nothing in this class
 * synchronizes, and each call() runs a fresh query on the same statement.
 */
public final class CompanyEntityQuery implements Callable<Object> {

    /**
     * Mode switch shared by call() and finalize(): 0 and 1 are the values either switch names, and
     * any other value, for example 2, reads like 1 in call() but reaches super.finalize() in
     * finalize().
     */
    public final int resultCursorOffset;

    /**
     * Only its database field is read, once per call().
     */
    public final CompanyDaoImpl dao;

    /**
     * Passed to s5_2.b for every read and reused if call() runs again; a() is invoked on it from
     * call() in mode 0 and from finalize() in mode 1.
     */
    public final z_2 statement;

    /**
     * Stores the arguments without checks, so a null dao or statement only fails later, when
     * call() first dereferences it.
     */
    public CompanyEntityQuery(CompanyDaoImpl dao, z_2 statement, int resultCursorOffset) {
        super();

        this.resultCursorOffset = resultCursorOffset;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Both branches run the same column lookups and row mapping; the only difference is
        // whether statement.a() follows in a finally block.
        switch (this.resultCursorOffset) {
            case 0:
                final v_2 database = this.dao.database;
                final z_2 statement = this.statement;

                // Try-with-resources closes the cursor before the finally block runs
                // statement.a(), and both still happen when a lookup or column read throws, in
                // which case the exception reaches the caller of call().
                try (final Cursor cursor = s5_2.b(database, statement)) {
                    // Every column position is looked up by name once, before the cursor moves,
                    // and the 27 indices are then passed to the typed getters, so the mapping does
                    // not depend on the column order of the query.
                    final int uuidIndex = r5_2.a(cursor, "uuid");
                    final int companyNameIndex = r5_2.a(cursor, "companyName");
                    final int legalFormIndex = r5_2.a(cursor, "legalForm");
                    final int ownerNameIndex = r5_2.a(cursor, "ownerName");
                    final int streetIndex = r5_2.a(cursor, "street");
                    final int postalCodeIndex = r5_2.a(cursor, "postalCode");
                    final int cityIndex = r5_2.a(cursor, "city");
                    final int countryIndex = r5_2.a(cursor, "country");
                    final int phoneIndex = r5_2.a(cursor, "phone");
                    final int emailIndex = r5_2.a(cursor, "email");
                    final int websiteIndex = r5_2.a(cursor, "website");
                    final int bankNameIndex = r5_2.a(cursor, "bankName");
                    final int ibanIndex = r5_2.a(cursor, "iban");
                    final int bicIndex = r5_2.a(cursor, "bic");
                    final int taxNumberIndex = r5_2.a(cursor, "taxNumber");
                    final int vatIdIndex = r5_2.a(cursor, "vatId");
                    final int defaultVatRateStandardIndex = r5_2.a(cursor, "defaultVatRateStandard");
                    final int defaultVatRateReducedIndex = r5_2.a(cursor, "defaultVatRateReduced");
                    final int defaultVatRateZeroIndex = r5_2.a(cursor, "defaultVatRateZero");
                    final int isSmallBusinessIndex = r5_2.a(cursor, "isSmallBusiness");
                    final int logoPathIndex = r5_2.a(cursor, "logoPath");
                    final int logoUpdatedAtIndex = r5_2.a(cursor, "logoUpdatedAt");
                    final int accentColorHexIndex = r5_2.a(cursor, "accentColorHex");
                    final int footerTextIndex = r5_2.a(cursor, "footerText");
                    final int updatedAtIndex = r5_2.a(cursor, "updatedAt");
                    final int originDeviceIdIndex = r5_2.a(cursor, "originDeviceId");
                    final int isDeletedIndex = r5_2.a(cursor, "isDeleted");

                    final CompanyEntity result;
                    // moveToFirst() is false for an empty result, which gives the null return;
                    // when more than one row matches, only the first is mapped and the others are
                    // never visited.
                    if (cursor.moveToFirst()) {
                        final String uuid = cursor.getString(uuidIndex);
                        final String companyName = cursor.getString(companyNameIndex);
                        final String legalForm = cursor.getString(legalFormIndex);
                        final String ownerName = cursor.getString(ownerNameIndex);
                        final String street = cursor.getString(streetIndex);
                        final String postalCode = cursor.getString(postalCodeIndex);
                        final String city = cursor.getString(cityIndex);
                        final String country = cursor.getString(countryIndex);
                        final String phone = cursor.getString(phoneIndex);
                        final String email = cursor.getString(emailIndex);
                        final String website = cursor.getString(websiteIndex);
                        final String bankName = cursor.getString(bankNameIndex);
                        final String iban = cursor.getString(ibanIndex);
                        final String bic = cursor.getString(bicIndex);
                        final String taxNumber = cursor.getString(taxNumberIndex);
                        final String vatId = cursor.getString(vatIdIndex);
                        // The three rates are read as doubles and the timestamps below as longs,
                        // all without an isNull check, unlike logoPath.
                        final double defaultVatRateStandard = cursor.getDouble(defaultVatRateStandardIndex);
                        final double defaultVatRateReduced = cursor.getDouble(defaultVatRateReducedIndex);
                        final double defaultVatRateZero = cursor.getDouble(defaultVatRateZeroIndex);
                        // The flag is an integer column: 0 maps to false and any other value, such
                        // as 1 or -1, maps to true; isDeleted below follows the same rule.
                        final boolean isSmallBusiness = cursor.getInt(isSmallBusinessIndex) != 0;
                        final String logoPath;
                        // logoPath is the one column tested with isNull, so a SQL NULL there
                        // reaches CompanyEntity as an explicit null rather than through getString.
                        if (cursor.isNull(logoPathIndex)) {
                            logoPath = null;
                        } else {
                            logoPath = cursor.getString(logoPathIndex);
                        }
                        final long logoUpdatedAt = cursor.getLong(logoUpdatedAtIndex);
                        final String accentColorHex = cursor.getString(accentColorHexIndex);
                        final String footerText = cursor.getString(footerTextIndex);
                        final long updatedAt = cursor.getLong(updatedAtIndex);
                        final String originDeviceId = cursor.getString(originDeviceIdIndex);
                        final boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;

                        // Arguments are positional, so this list must follow the CompanyEntity
                        // constructor's order; many neighbours share the String type, and swapping
                        // two of them, say street and city, would compile and silently store each
                        // value in the other field.
                        result = new CompanyEntity(
                                uuid,
                                companyName,
                                legalForm,
                                ownerName,
                                street,
                                postalCode,
                                city,
                                country,
                                phone,
                                email,
                                website,
                                bankName,
                                iban,
                                bic,
                                taxNumber,
                                vatId,
                                defaultVatRateStandard,
                                defaultVatRateReduced,
                                defaultVatRateZero,
                                isSmallBusiness,
                                logoPath,
                                logoUpdatedAt,
                                accentColorHex,
                                footerText,
                                updatedAt,
                                originDeviceId,
                                isDeleted
                        );
                    } else {
                        result = null;
                    }

                    // Returning from inside the try still closes the cursor and then runs
                    // statement.a() before the entity, or null, reaches the caller.
                    return result;
                } finally {
                    this.statement.a();
                }
            // Reached for any mode other than 0; there is no finally here, so this branch never
            // calls statement.a() itself.
            default:
                // Die Abfrage wird in diesem Modus erst in finalize() freigegeben.
                try (final Cursor cursor_1 = s5_2.b(this.dao.database, this.statement)) {
                    // Same 27 lookups and mapping as mode 0; any change to the columns or to
                    // CompanyEntity has to be applied to both branches to keep their results
                    // equal.
                    final int uuidIndex_1 = r5_2.a(cursor_1, "uuid");
                    final int companyNameIndex_1 = r5_2.a(cursor_1, "companyName");
                    final int legalFormIndex_1 = r5_2.a(cursor_1, "legalForm");
                    final int ownerNameIndex_1 = r5_2.a(cursor_1, "ownerName");
                    final int streetIndex_1 = r5_2.a(cursor_1, "street");
                    final int postalCodeIndex_1 = r5_2.a(cursor_1, "postalCode");
                    final int cityIndex_1 = r5_2.a(cursor_1, "city");
                    final int countryIndex_1 = r5_2.a(cursor_1, "country");
                    final int phoneIndex_1 = r5_2.a(cursor_1, "phone");
                    final int emailIndex_1 = r5_2.a(cursor_1, "email");
                    final int websiteIndex_1 = r5_2.a(cursor_1, "website");
                    final int bankNameIndex_1 = r5_2.a(cursor_1, "bankName");
                    final int ibanIndex_1 = r5_2.a(cursor_1, "iban");
                    final int bicIndex_1 = r5_2.a(cursor_1, "bic");
                    final int taxNumberIndex_1 = r5_2.a(cursor_1, "taxNumber");
                    final int vatIdIndex_1 = r5_2.a(cursor_1, "vatId");
                    final int defaultVatRateStandardIndex_1 = r5_2.a(cursor_1, "defaultVatRateStandard");
                    final int defaultVatRateReducedIndex_1 = r5_2.a(cursor_1, "defaultVatRateReduced");
                    final int defaultVatRateZeroIndex_1 = r5_2.a(cursor_1, "defaultVatRateZero");
                    final int isSmallBusinessIndex_1 = r5_2.a(cursor_1, "isSmallBusiness");
                    final int logoPathIndex_1 = r5_2.a(cursor_1, "logoPath");
                    final int logoUpdatedAtIndex_1 = r5_2.a(cursor_1, "logoUpdatedAt");
                    final int accentColorHexIndex_1 = r5_2.a(cursor_1, "accentColorHex");
                    final int footerTextIndex_1 = r5_2.a(cursor_1, "footerText");
                    final int updatedAtIndex_1 = r5_2.a(cursor_1, "updatedAt");
                    final int originDeviceIdIndex_1 = r5_2.a(cursor_1, "originDeviceId");
                    final int isDeletedIndex_1 = r5_2.a(cursor_1, "isDeleted");

                    final CompanyEntity result_1;
                    // An empty result again yields null, and only the first of several rows is
                    // used.
                    if (cursor_1.moveToFirst()) {
                        final String uuid_1 = cursor_1.getString(uuidIndex_1);
                        final String companyName_1 = cursor_1.getString(companyNameIndex_1);
                        final String legalForm_1 = cursor_1.getString(legalFormIndex_1);
                        final String ownerName_1 = cursor_1.getString(ownerNameIndex_1);
                        final String street_1 = cursor_1.getString(streetIndex_1);
                        final String postalCode_1 = cursor_1.getString(postalCodeIndex_1);
                        final String city_1 = cursor_1.getString(cityIndex_1);
                        final String country_1 = cursor_1.getString(countryIndex_1);
                        final String phone_1 = cursor_1.getString(phoneIndex_1);
                        final String email_1 = cursor_1.getString(emailIndex_1);
                        final String website_1 = cursor_1.getString(websiteIndex_1);
                        final String bankName_1 = cursor_1.getString(bankNameIndex_1);
                        final String iban_1 = cursor_1.getString(ibanIndex_1);
                        final String bic_1 = cursor_1.getString(bicIndex_1);
                        final String taxNumber_1 = cursor_1.getString(taxNumberIndex_1);
                        final String vatId_1 = cursor_1.getString(vatIdIndex_1);
                        final double defaultVatRateStandard_1 = cursor_1.getDouble(defaultVatRateStandardIndex_1);
                        final double defaultVatRateReduced_1 = cursor_1.getDouble(defaultVatRateReducedIndex_1);
                        final double defaultVatRateZero_1 = cursor_1.getDouble(defaultVatRateZeroIndex_1);
                        final boolean isSmallBusiness_1 = cursor_1.getInt(isSmallBusinessIndex_1) != 0;
                        final String logoPath_1;
                        // Same explicit null handling for logoPath as in mode 0.
                        if (cursor_1.isNull(logoPathIndex_1)) {
                            logoPath_1 = null;
                        } else {
                            logoPath_1 = cursor_1.getString(logoPathIndex_1);
                        }
                        final long logoUpdatedAt_1 = cursor_1.getLong(logoUpdatedAtIndex_1);
                        final String accentColorHex_1 = cursor_1.getString(accentColorHexIndex_1);
                        final String footerText_1 = cursor_1.getString(footerTextIndex_1);
                        final long updatedAt_1 = cursor_1.getLong(updatedAtIndex_1);
                        final String originDeviceId_1 = cursor_1.getString(originDeviceIdIndex_1);
                        final boolean isDeleted_1 = cursor_1.getInt(isDeletedIndex_1) != 0;

                        // Same positional order as the constructor call in mode 0.
                        result_1 = new CompanyEntity(
                                uuid_1,
                                companyName_1,
                                legalForm_1,
                                ownerName_1,
                                street_1,
                                postalCode_1,
                                city_1,
                                country_1,
                                phone_1,
                                email_1,
                                website_1,
                                bankName_1,
                                iban_1,
                                bic_1,
                                taxNumber_1,
                                vatId_1,
                                defaultVatRateStandard_1,
                                defaultVatRateReduced_1,
                                defaultVatRateZero_1,
                                isSmallBusiness_1,
                                logoPath_1,
                                logoUpdatedAt_1,
                                accentColorHex_1,
                                footerText_1,
                                updatedAt_1,
                                originDeviceId_1,
                                isDeleted_1
                        );
                    } else {
                        result_1 = null;
                    }

                    // The cursor is closed by try-with-resources on this return.
                    return result_1;
                }
        }
    }

    /**
     * Object.finalize() is deprecated, and the annotation suppresses that warning for this
     * override.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        // Only mode 1 calls statement.a() here, and it then does not call super.finalize(); every
        // other value just delegates to Object.finalize(). The garbage collector decides when, or
        // whether, finalize() runs, so the mode-1 call to a() happens at an unspecified time after
        // the instance becomes unreachable.
        switch (this.resultCursorOffset) {
            case 1:
                this.statement.a();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
