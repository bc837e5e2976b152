/*
 * Presents the pairs of a G2.O_2 as a list of new immutable entries, read straight from its
 * backing array, with the size taken from q.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Objects;

public final class PairEntryList extends G2.H_2 {
    public final G2.O_2 map;

    public PairEntryList(G2.O_2 map5) {
        this.map = map5;
    }

    @Override
    public final Object get(int i) {
        G2.O_2 mapBuilder = this.map;
        F2.w4_2.a(i, mapBuilder.q);
        // Keys and values are stored alternately in one array
        int i2 = i * 2;
        // Index 3 reads slots 6 and 7. A null in either slot throws NullPointerException.
        Object[] p = mapBuilder.p;
        Object obj = p[i2];
        Objects.requireNonNull(obj);
        Object obj2 = p[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.q;
    }
}
