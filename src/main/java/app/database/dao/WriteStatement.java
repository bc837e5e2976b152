/*
 * Supplies SQL text for one of twenty-three write statements, selected by the kind fixed at
 * construction. The v_2 argument is handed straight to the B_2 superclass. d() is the only
 * override and maps kind to a constant string. It binds no values to the ? placeholders itself.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;

public final class WriteStatement extends B_2 {
    /**
     * Values 0 to 21 pick a named case in d(); any other value, negatives included, picks the
     * worktag delete.
     */
    public final int kind;

    public WriteStatement(v_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String d() {
        switch (this.kind) {
            case 0:
                // Cases 0 and 2 set isDeleted to 1 instead of removing the row. The first ? is
                // updatedAt and the second is the uuid.
                return "UPDATE time_entries SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 1:
                return "UPDATE users SET isActive = ?, updatedAt = ? WHERE uuid = ?";
            case 2:
                return "UPDATE users SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 3:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 4:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 5:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 6:
                return "DELETE FROM WorkProgress";
            case 7:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 8:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 9:
                // 9223372036854775807 equals Long.MAX_VALUE. A row changes only when both its id
                // and its override generation match the bound values.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 10:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 11:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 12:
                // The COUNT(*)=0 subquery must be true for a row to go. A single matching
                // dependency row therefore keeps a workspec row in place.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 13:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 14:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 15:
                return "DELETE FROM workspec WHERE id=?";
            case 16:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 17:
                // SQLite evaluates the CASE on the state before this update. A row in state 1 gets
                // stop_reason 1, any other state gets -256, and every matched row ends in state 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 18:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 19:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 20:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 21:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                // Reached for every kind outside 0 to 21, not only for 22.
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
