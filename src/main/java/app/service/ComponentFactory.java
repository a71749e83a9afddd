/*
 * Builds Firebase components that each add one ItemKey to the container's shared ItemKey set. The
 * key is either a fixed name and value, or a value computed when the container builds it from the
 * app Context.
 */
package app.service;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentFactory {

    public static Component<?> fromNames(String name, String value) {
        return Component.intoSet(ItemKey.of(name, value), ItemKey.class);
    }

    /**
     * The required Context dependency means the container supplies a Context before the factory
     * runs.
     */
    public static Component<?> fromContextResolver(String name, Resolver<Context> resolver) {
        return Component.intoSetBuilder(ItemKey.class)
                .add(Dependency.required(Context.class))
                .factory(container -> buildFromContext(name, resolver, container))
                .build();
    }

    /**
     * Runs lazily inside the container. The resolver gets the Context, and its returned string
     * becomes the value paired with the name.
     */
    private static ItemKey buildFromContext(String name, Resolver resolver, ComponentContainer container) {
        return ItemKey.of(name, resolver.resolve((Context) container.get(Context.class)));
    }

    public interface Resolver<T> {
        String resolve(T context);
    }
}
