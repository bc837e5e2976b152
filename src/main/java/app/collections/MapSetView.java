/*
 * Presents a HashTable as a java.util.Set whose kind of element is fixed by mode. Each query and
 * mutation first asks the table for delegateOrNull(). When that returns a Map, the call is
 * forwarded to that map's entrySet() or keySet(). Otherwise it works on the table's own arrays
 * through indexOf, HashIterator, HashEntryLookup and removeHelper. The view keeps no data of its
 * own, so a change made through it lands in the shared table.
 */
package app.collections;

import app.channel.HashEntryLookup;
import app.channel.ValueEquality;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Eine gemeinsame Set-Projektion fuer eine per Map gestuetzte Eintrags- bzw. Schluesselansicht.
 *
 * Die vorhandene Ansicht nutzt die zugrunde liegende Map, soweit sie diese bereitstellt.
 * Modus 0 liefert die Eintraege, jeder andere Modus die Schluessel.
 */
public final class MapSetView extends AbstractSet
{
    /**
     * 0 selects the entry behaviour; any other value, negative ones included, falls into the
     * default key branches.
     */
    public final int mode;
    public final HashTable map;

    public MapSetView( final HashTable table, final int mode )
    {
        this.mode = mode;
        this.map = table;
    }

    /**
     * Both branches return the table size, because an entry view and a key view over one table
     * have the same element count.
     */
    @Override
    public int size()
    {
        switch ( this.mode ) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }

    @Override
    public void clear()
    {
        switch ( this.mode ) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
        }
    }

    @Override
    public boolean contains( final Object element )
    {
        switch ( this.mode ) {
            case 0:
                HashTable table = this.map;
                // A non-null delegate answers directly; the array path below is used only when the
                // table has none.
                final Map<Object, Object> backing = table.delegateOrNull(  );
                final boolean result;

                if ( backing != null ) {
                    result = backing.entrySet(  ).contains( element );
                } else {
                    // A non-entry can never match, so null or any other object gives false without
                    // touching the table.
                    if ( element instanceof Map.Entry == false ) {
                        result = false;
                    } else {
                        final Map.Entry<?, ?> selector = (Map.Entry<?, ?>) element;
                        final Object key = selector.getKey(  );
                        final int index = table.indexOf( key );
                        // indexOf returns -1 for a missing key. Otherwise the value stored at that
                        // slot is compared with the entry's value, so an entry whose key is
                        // present but whose value differs gives false.
                        final boolean containsKey = index == -1 ? false : ValueEquality.equal( table.valueArray(  )[index], selector.getValue(  ) );
                        result = containsKey;
                    }
                }

                return result;
            default:
                return this.map.containsKey( element );
        }
    }

    @Override
    public Iterator iterator()
    {
        switch ( this.mode ) {
            case 0:
                HashTable table = this.map;
                Map<Object, Object> backing = table.delegateOrNull(  );
                final Iterator iterator;

                if ( backing != null ) {
                    iterator = backing.entrySet(  ).iterator(  );
                } else {
                    // Without a delegate, entries are walked by HashIterator with selector 1,
                    // while the key branch below uses selector 0 on the same table.
                    iterator = new HashIterator( table, 1 );
                }

                return iterator;
            default:
                table = this.map;
                backing = table.delegateOrNull(  );
                final Iterator iterator1;

                if ( backing != null ) {
                    iterator1 = backing.keySet(  ).iterator(  );
                } else {
                    iterator1 = new HashIterator( table, 0 );
                }

                return iterator1;
        }
    }

    @Override
    public boolean remove( final Object element )
    {
        switch ( this.mode ) {
            case 0:
                HashTable table = this.map;
                Map<Object, Object> backing = table.delegateOrNull(  );
                final boolean result;

                if ( backing != null ) {
                    result = backing.entrySet(  ).remove( element );
                } else {
                    if ( element instanceof Map.Entry ) {
                        final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
                        // When needsAllocArrays() reports true, the lookup is skipped and the
                        // result is false.
                        if ( !table.needsAllocArrays(  ) ) {
                            final int mask = table.hashTableMask(  );
                            final Object key = entry.getKey(  );
                            final Object value = entry.getValue(  );
                            final Object storage = table.table;
                            Objects.requireNonNull( storage );
                            // The lookup receives key and value together with the hash storage and
                            // all three arrays, and returns a slot index or -1 when nothing was
                            // removed.
                            final int index = HashEntryLookup.remove( key, value, mask, storage, table.entryArray(  ), table.keyArray(  ), table.valueArray(  ) );
                            if ( index != -1 ) {
                                // After a hit, moveLastEntry(index, mask) runs before entryCount
                                // drops by one and metadata grows by 32, and true is returned at
                                // once.
                                table.moveLastEntry( index, mask );
                                table.entryCount--;
                                table.metadata += 32;
                                return true;
                            }
                        }
                    }
                    result = false;
                }

                return result;
            default:
                table = this.map;
                backing = table.delegateOrNull(  );
                final boolean result1;

                if ( backing != null ) {
                    result1 = backing.keySet(  ).remove( element );
                } else {
                    // removeHelper signals absence with the NOT_FOUND sentinel, compared by
                    // identity, so a removal whose returned value is null still yields true.
                    final Object old = table.removeHelper( element );
                    result1 = old != HashTable.NOT_FOUND;
                }

                return result1;
        }
    }
}
