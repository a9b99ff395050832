/*
 * Holds an SQL string with typed arguments in 1-based slots and recycles instances through one
 * shared pool keyed by capacity. obtain takes the smallest pooled instance that fits or allocates
 * a new one, the bind methods record a type code and value per position, apply replays them into a
 * DatabaseHolder, and release puts the instance back.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledQuery implements TextSink, Closeable {
    // released queries, keyed by capacity
    public static final TreeMap pool = new TreeMap<>();
    public volatile String sql;
    public int argCount;
    public final int capacity;
    /**
     * Type code per position: 0 unbound and skipped by apply, 1 null, 2 long, 3 double, 4 string,
     * 5 blob. Every array has capacity + 1 slots because position 0 is never used.
     */
    public final int[] argTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;

    public PooledQuery(int capacity) {
        this.capacity = capacity;
        int size = capacity + 1;
        this.argTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    // reuses the smallest pooled query that can hold argCount arguments
    public static PooledQuery obtain(int argCount, String sql) {
        TreeMap pool = PooledQuery.pool;
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity not below argCount; example: with
            // capacities 2 and 8 pooled, obtain(3) takes the 8 and removes it, and apply then
            // binds only positions 1 to 3.
            Map.Entry entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledQuery query = (PooledQuery) entry.getValue();
                query.sql = sql;
                query.argCount = argCount;
                return query;
            }
        }
        // Nothing pooled is large enough, so a new query is allocated with capacity exactly
        // argCount.
        PooledQuery query = new PooledQuery(argCount);
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    @Override
    public void close() {}

    @Override
    public void apply(DatabaseHolder binder) {
        // Walks positions 1 through argCount, not the full capacity, so spare slots of a larger
        // reused query are ignored.
        for (int i = 1; i <= this.argCount; i++) {
            switch (this.argTypes[i]) {
                case 1:
                    binder.bindNull(i);
                    break;
                case 2:
                    binder.bindLong(i, this.longArgs[i]);
                    break;
                case 3:
                    binder.bindDouble(i, this.doubleArgs[i]);
                    break;
                case 4:
                    binder.bindString(i, this.stringArgs[i]);
                    break;
                case 5:
                    binder.bindBlob(i, this.blobArgs[i]);
                    break;
            }
        }
    }

    @Override
    public String getLabel() {
        return this.sql;
    }

    public void bindLong(int position, long value) {
        this.argTypes[position] = 2;
        this.longArgs[position] = value;
    }

    public void bindNull(int position) {
        this.argTypes[position] = 1;
    }

    public void bindString(int position, String value) {
        this.argTypes[position] = 4;
        this.stringArgs[position] = value;
    }

    // returns this query to the pool, trimming the largest entries when it grows past 15
    public void release() {
        TreeMap pool = PooledQuery.pool;
        synchronized (pool) {
            // put replaces any pooled query with the same capacity, so at most one per capacity is
            // kept.
            pool.put(this.capacity, this);
            if (pool.size() > 15) {
                // Over 15 entries, the largest capacities are removed until 10 remain; example: 16
                // entries gives an excess of 6, and six keys are taken from the top.
                int excess = pool.size() - 10;
                Iterator keys = pool.descendingKeySet().iterator();
                while (true) {
                    int remaining = excess;
                    excess--;
                    if (remaining <= 0) {
                        break;
                    } else {
                        keys.next();
                        keys.remove();
                    }
                }
            }
        }
    }
}
