/*
 * Interface of nine methods that return record lists. Six take a B_2 statement plus a k6.l_2
 * context, an owner or a G_2 key. Three return ArrayList, built from a SeedCounts, a W_2 query, or
 * a Q_2 with a g6.e_2 filter.
 */
package app.util.compat;

import H1.B_2;

import e6.G_2;
import e6.Q_2;
import e6.W_2;
import e6.Z_2;

import java.util.ArrayList;
import java.util.List;

public interface ElementProvider {
  public List listRecords(B_2 stmt, k6.l_2 context, int limit);

  public ArrayList collectRecords(SeedCounts counts);

  public List listRecordsRange(B_2 stmt, k6.l_2 context, int limit);

  public ArrayList listFiltered(W_2 query, g6.e_2 filter);

  public ArrayList listByKey(Q_2 dao, g6.e_2 filter);

  public List listForOwner(B_2 stmt, e6.t_2 owner);

  public List listPaged(B_2 stmt, k6.l_2 context, int depth, int offset, Z_2 holder);

  public List listSummaries(B_2 stmt, G_2 key);

  public List listGroups(B_2 stmt, G_2 key);
}
