/*
 * Builds data-access objects for one generated database on demand. Each DaoProvider pairs the
 * database with an integer id, and every invoke() call maps that id to one DAO class and
 * constructs a fresh instance bound to the database. Nothing is cached here, so a caller that
 * wants a single shared DAO has to keep the returned object.
 */
package app.converters;

import app.database.dao.ArticleDaoImpl;
import app.database.dao.CompanyDaoImpl;
import app.database.dao.CustomerDaoImpl;
import app.database.dao.DeliveryNoteDaoImpl;
import app.database.dao.DeviceSettingsDaoImpl;
import app.database.dao.DocumentDaoImpl;
import app.database.dao.FormDefinitionDao;
import app.database.dao.InvoiceDaoImpl;
import app.database.dao.LegalDocumentDaoImpl;
import app.database.dao.MediaAttachmentDaoImpl;
import app.database.dao.NumberRangeDaoImpl;
import app.database.dao.BackupLogDaoImpl;
import app.database.dao.OrderDaoImpl2;
import app.database.dao.OutboxDaoImpl;
import app.database.dao.RepairReportDaoImpl;
import app.database.dao.SignatureDaoImpl;
import app.database.dao.SmtpConfigDaoImpl;
import app.database.dao.SyncClientDao;
import app.database.dao.SyncConflictDao;
import app.database.dao.SyncLogDaoImpl;
import app.database.dao.TimeEntryDaoImpl;
import app.database.dao.UserDaoImpl;

import app.functions.Function0;

import de.norvoto.pro.core.database.AppDatabase_Impl;

// Creates the DAO selected by id for the given database.
public final class DaoProvider implements Function0 {
    /**
     * Passed unchanged to every DAO that invoke() builds.
     */
    public final AppDatabase_Impl database;
    public final int id;

    /**
     * The database comes first and the id second, the reverse of the field order.
     */
    public DaoProvider(AppDatabase_Impl appDatabase_Impl, int i) {
        this.id = i;
        this.database = appDatabase_Impl;
    }

    /**
     * Returns a new object on each call; for example, id 4 gives an InvoiceDaoImpl and id 14 gives
     * an OrderDaoImpl2.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new SyncConflictDao(this.database);
            case 1:
                return new DocumentDaoImpl(this.database);
            case 2:
                return new NumberRangeDaoImpl(this.database);
            case 3:
                return new MediaAttachmentDaoImpl(this.database);
            case 4:
                return new InvoiceDaoImpl(this.database);
            case 5:
                return new DeviceSettingsDaoImpl(this.database);
            case 6:
                return new OutboxDaoImpl(this.database);
            case 7:
                return new CompanyDaoImpl(this.database);
            case 8:
                return new RepairReportDaoImpl(this.database);
            case 9:
                return new SignatureDaoImpl(this.database);
            case 10:
                return new SyncLogDaoImpl(this.database);
            case 11:
                return new LegalDocumentDaoImpl(this.database);
            case 12:
                return new SyncClientDao(this.database);
            case 13:
                return new UserDaoImpl(this.database);
            case 14:
                return new OrderDaoImpl2(this.database);
            case 15:
                return new FormDefinitionDao(this.database);
            case 16:
                return new ArticleDaoImpl(this.database);
            case 17:
                return new BackupLogDaoImpl(this.database);
            case 18:
                return new DeliveryNoteDaoImpl(this.database);
            case 19:
                return new CustomerDaoImpl(this.database);
            case 20:
                return new TimeEntryDaoImpl(this.database);
            // Any id outside 0 to 20, including negatives, falls through to SmtpConfigDaoImpl, so
            // an unknown id yields that DAO instead of an error; new cases belong before this
            // default.
            default:
                return new SmtpConfigDaoImpl(this.database);
        }
    }
}
