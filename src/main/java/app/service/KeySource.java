/*
 * One eagerly built instance guards a private HashSet, locking on the set itself.
 */
package app.service;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide set of keys, read on every describe() call.
 */
public final class KeySource {

    private static final KeySource INSTANCE = new KeySource();

    private final Set<ItemKey> entries = new HashSet<>();

    private KeySource() {
    }

    public static KeySource instance() {
        return INSTANCE;
    }

    public Set<ItemKey> entries() {
        // Copies the set while holding its lock and wraps the copy read-only, so callers iterate a
        // snapshot that later changes to the set do not affect.
        synchronized (entries) {
            return Collections.unmodifiableSet(new HashSet<>(entries));
        }
    }
}
