/*
 * Maps keys strongly to values held only through weak references, so an entry goes away once the
 * garbage collector clears its value. Each value is wrapped in a b_2 reference that remembers its
 * key and is registered with a shared ReferenceQueue. Before most operations, a() drains that
 * queue and removes the matching keys. Reads unwrap the reference, so a value collected after the
 * last purge comes back as null.
 */
package sdk.pendo.io.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Very basic implementation of a weak value cache.
 */
@SuppressWarnings("unchecked")
public final class a_2<K, V> extends AbstractMap<K, V>
{
    /**
     * Backing map from each key to the weak reference wrapping its value; keys stay strongly held
     * until they are purged or removed.
     */
    private HashMap<K, b_2<V>> f;
    /**
     * Receives b_2 references after their values are collected, so that a() can purge them.
     */
    private ReferenceQueue<V> s;

    public a_2()
    {
        this(16);
    }

    public a_2(int capacity)
    {
        f = new HashMap<K, b_2<V>>(capacity);
        s = new ReferenceQueue();
    }

    // Removes entries whose weak values have already been collected
    private void a()
    {
        b_2<V> ref = null;
        while ((ref = (b_2<V>) s.poll()) != null) {
            // Removes the entry only when the map still holds this exact reference. For example,
            // after put(k, v1) then put(k, v2), v1's queued reference no longer matches, so v2
            // stays.
            if (f.get(ref.a()) == ref) {
                f.remove(ref.a());
            }
        }
    }

      /**
       * Gives null both for a missing entry and for a collected value.
       */
      private V a(b_2<V> ref)
    {
        return (ref == null) ? null : ref.get();
    }

    /**
     * Keeps the key beside the weak value so a queued reference can be traced back to its entry.
     */
    private class b_2<T> extends WeakReference<T>
    {
        private final K a;

        private b_2(K key, T value, ReferenceQueue<T> queue)
        {
            super(value, queue);
            a = key;
        }

        private K a()
        {
            return a;
        }
    }

    @Override
    public void clear()
    {
        // The queue is not drained here; references queued later are skipped by the identity check
        // in a().
        f.clear();
    }

    @Override
    public boolean containsKey(Object key)
    {
        a();
        return f.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value)
    {
        a();

        for (Entry<K, b_2<V>> entry : f.entrySet()) {
            // Compares by identity, not equals, so an equal but distinct object is not found.
            if (value == a(entry.getValue())) return true;
        }
        return false;
    }

    @Override
    public Set<Entry<K, V>> entrySet()
    {
        a();
        Set<Entry<K, V>> set = new LinkedHashSet();

        for (Entry<K, b_2<V>> entry : f.entrySet()) {
            // Builds a snapshot copy: changes to the returned set do not reach the cache, and a
            // value collected since the purge appears as null.
            set.add(new SimpleEntry(entry.getKey(), a(entry.getValue())));
        }
        return set;
    }

    @Override
    public V get(Object key)
    {
        a();
        return a(f.get(key));
    }

    @Override
    public Set<K> keySet() {
        a();
        // Unlike entrySet and values, this returns the backing map's live key view.
        return f.keySet();
    }

    @Override
    public V put(K key, V value)
    {
        a();
        b_2<V> ref = new b_2(key, value, s);
        // Returns the previous value if it was still reachable, otherwise null.
        return a(f.put(key, ref));
    }

    @Override
    public V remove(Object key)
    {
        // Does not purge first; the removed reference may already be cleared, which gives null.
        return a(f.remove(key));
    }

    @Override
    public int size()
    {
        a();
        return f.size();
    }

    @Override
    public Collection<V> values()
    {
        a();
        // A snapshot copy, which may hold null for values collected after the purge.
        Collection<V> collection = new ArrayList();
        for (b_2<V> ref : f.values())  {
            collection.add(a(ref));
        }
        return collection; 
    }
}
