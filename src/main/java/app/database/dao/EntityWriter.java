/*
 * Performs a single insert on behalf of a DAO. The constructor records the owner, a kind selector
 * and the value. call() casts owner and value according to the kind and hands the value to that
 * DAO's insert adapter. In every branch the insert sits between db.c() and db.p(), and db.k() runs
 * in a finally block, so it also follows an insert that throws.
 */
package app.database.dao;

import de.norvoto.pro.core.database.entity.TimeEntryEntity;
import de.norvoto.pro.core.database.entity.UserEntity;

import H1.v_2;
import app.coroutines.intrinsics.G_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts entities inside a transaction.
 * Kind 0: one time entry
 * Kind 1: a list of time entries
 * Kind 2: one user
 * Other kinds: a list of users
 */
public final class EntityWriter implements Callable {
    /**
     * Kinds 0 and 1 target time entries and kind 2 a single user; every other value, negative ones
     * included, takes the user-list branch.
     */
    public final int kind;
    /**
     * Must be a TimeEntryDaoImpl for kinds 0 and 1 and a UserDaoImpl otherwise, or call() fails
     * with ClassCastException.
     */
    public final Object owner;
    public final Object value;

    public EntityWriter(Object owner, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public final Object call() {
        switch (this.kind) {
            case 0: {
                TimeEntryDaoImpl dao = (TimeEntryDaoImpl) this.owner;
                v_2 db = dao.database;
                db.c();
                try {
                    dao.insertAdapter.insert((TimeEntryEntity) this.value);
                    // db.p() is reached only when the insert returns normally.
                    db.p();
                    return G_2.a;
                } finally {
                    db.k();
                }
            }
            case 1: {
                TimeEntryDaoImpl dao = (TimeEntryDaoImpl) this.owner;
                v_2 db = dao.database;
                db.c();
                try {
                    dao.insertAdapter.insert((List) this.value);
                    db.p();
                    return G_2.a;
                } finally {
                    db.k();
                }
            }
            case 2: {
                UserDaoImpl dao = (UserDaoImpl) this.owner;
                v_2 db = dao.__db;
                db.c();
                try {
                    dao.insertionAdapter.insert((UserEntity) this.value);
                    db.p();
                    return G_2.a;
                } finally {
                    db.k();
                }
            }
            // case 3 shares the default body, so kind 7, for example, also inserts value as a List
            // through the user adapter.
            case 3:
            default: {
                UserDaoImpl dao = (UserDaoImpl) this.owner;
                v_2 db = dao.__db;
                db.c();
                try {
                    dao.insertionAdapter.insert((List) this.value);
                    db.p();
                    return G_2.a;
                } finally {
                    db.k();
                }
            }
        }
    }
}
