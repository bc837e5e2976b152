package app.index;

import java.util.HashMap;

/**
 * Zuordnung von IDs zu Namen und von Namen zu IDs.
 */
public abstract class IdNameIndex {

    public final HashMap namesById;
    public final HashMap idsByName;

    /**
     * A reused id or name overwrites only its own map's entry; the other map keeps the older pair.
     */
    public IdNameIndex() {
        this.namesById = new HashMap(250);
        this.idsByName = new HashMap(250);
    }

    /** Traegt das Paar in beide Richtungen ein. */
    public final void register(int id, String name) {
        this.namesById.put(id, name);
        this.idsByName.put(name, id);
    }
}
