/*
 * Binds a status name, uuid, optional retry time, update time and origin device id to a statement
 * obtained from the owner's outboxDeleteAdapter, runs statement.b() between database.c() and
 * database.k(), and returns G_2.a. The outer finally hands the statement to
 * outboxDeleteAdapter.f() once the binding steps have run without throwing.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;
import M1.j_2;
import app.coroutines.intrinsics.G_2;
import de.norvoto.pro.core.database.model.OutboxStatus;

import java.util.concurrent.Callable;

public final class OutboxStatusUpdate implements Callable<Object> {

    public final OutboxDaoImpl owner;

    public final OutboxStatus status;

    public final String uuid;

    public final Long nextRetryAt;

    public final long updatedAt;

    public final String originDeviceId;

    public OutboxStatusUpdate(
            OutboxDaoImpl owner,
            OutboxStatus status,
            String uuid,
            Long nextRetryAt,
            long updatedAt,
            String originDeviceId
    ) {
        super();

        this.owner = owner;
        this.status = status;
        this.uuid = uuid;
        this.nextRetryAt = nextRetryAt;
        this.updatedAt = updatedAt;
        this.originDeviceId = originDeviceId;
    }

    @Override
    public final Object call() {
        final OutboxDaoImpl owner = this.owner;
        final B_2 outboxDeleteAdapter = owner.outboxDeleteAdapter;
        final v_2 database = owner.database;
        final j_2 statement = outboxDeleteAdapter.a();

        owner.converters.getClass();

        final OutboxStatus status = this.status;
        final String statusName;
        // A null status goes to Q4(1) and a non-null one to M0(1, ...) with the enum constant's
        // name(), so the stored text is the constant's declared name.
        if (status != null) {
            statusName = status.name();
        } else {
            statusName = null;
        }

        if (statusName == null) {
            statement.Q4(1);
        } else {
            statement.M0(1, statusName);
        }

        // uuid, nextRetryAt, updatedAt and originDeviceId go to positions 2 to 5 in that order;
        // nextRetryAt follows the same null split as the status, through Q4 or n2.
        statement.M0(2, this.uuid);

        final Long nextRetryAt = this.nextRetryAt;
        if (nextRetryAt == null) {
            statement.Q4(3);
        } else {
            statement.n2(3, nextRetryAt);
        }

        statement.n2(4, updatedAt);
        statement.M0(5, this.originDeviceId);

        try {
            // c() is called inside the outer try but before the inner one, so k() runs only after
            // c() returns, p() only when b() completes without throwing, and f(statement) runs in
            // every case after that.
            database.c();

            try {
                statement.b();
                database.p();
            } finally {
                database.k();
            }

            return G_2.a;
        } finally {
            outboxDeleteAdapter.f(statement);
        }
    }
}
