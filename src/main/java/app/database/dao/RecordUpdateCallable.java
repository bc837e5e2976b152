/*
 * Runs a statement taken from the dao's updateStatement17, passing firstLong, secondLong and text
 * at indices 1, 2 and 3 between database.c() and database.k(), and returns G_2.a on success.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;
import M1.j_2;

import java.util.concurrent.Callable;

public final class RecordUpdateCallable implements Callable {

	public final long firstLong;
	public final long secondLong;
	public final OrderDaoImpl2 dao;
	public final String text;

	public RecordUpdateCallable(OrderDaoImpl2 dao, long firstLong, long secondLong, String text) {
		this.dao = dao;
		this.firstLong = firstLong;
		this.secondLong = secondLong;
		this.text = text;
	}

	@Override
	public final Object call() {
		B_2 updateStatement = dao.updateStatement17;
		v_2 database = dao.database;
		j_2 statement = updateStatement.a();
		statement.n2(1, this.firstLong);
		statement.n2(2, this.secondLong);
		statement.M0(3, this.text);
		try {
			// k() sits in a finally, so it always follows c(); p() is reached only when b()
			// returns normally, and f(statement) runs last on every exit.
			database.c();
			try {
				statement.b();
				database.p();
				return app.coroutines.intrinsics.G_2.a;
			}
			finally {
				database.k();
			}
		}
		finally {
			updateStatement.f(statement);
		}
	}
}
