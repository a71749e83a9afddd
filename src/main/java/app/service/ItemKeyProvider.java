/*
 * Registers a KeyDescriptor that collects every ItemKey contributed to the Firebase container. At
 * construction it flattens them once into a space-separated name/value signature. Each describe
 * call appends the current entries from KeySource.instance(), so later additions there show up
 * while the container set stays fixed.
 */
package app.service;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ItemKeyProvider implements KeyDescriptor {

    private final String signature;
    private final KeySource source;

    ItemKeyProvider(Set<ItemKey> set, KeySource source) {
        // The signature is computed once, so ItemKeys are read only at construction.
        signature = joinEntries(set);
        this.source = source;
    }

    public static Component<KeyDescriptor> createRegistration() {
        return Component.builder(KeyDescriptor.class)
                .add(Dependency.setOf(ItemKey.class))
                .factory(container -> buildComponent(container))
                .build();
    }

    private static KeyDescriptor buildComponent(ComponentContainer container) {
        // The set comes from the Dependency.setOf declaration in createRegistration.
        return new ItemKeyProvider(container.setOf(ItemKey.class), KeySource.instance());
    }

    /**
     * For example, the keys (a, 1) and (b, 2) give "a/1 b/2". Order follows the set's iteration,
     * no space trails the last entry, and an empty set gives "".
     */
    private static String joinEntries(Set<ItemKey> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<ItemKey> iterator = set.iterator();
        while (iterator.hasNext()) {
            ItemKey item = iterator.next();
            builder.append(item.getName());
            builder.append('/');
            builder.append(item.getValue());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // When there are no extra entries, the signature is returned as is, which avoids a
        // dangling space.
        if (source.entries().isEmpty()) {
            return signature;
        }
        return signature + " " + joinEntries(source.entries());
    }
}
