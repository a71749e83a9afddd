package app.service;

import android.content.Context;

import ca.c_2;
import ca.e_2;
import ca.r_2;

public class ComponentFactory {

    /**
     * Registers a single key with the name and value fixed now.
     */
    public static c_2<?> fromNames(String name, String value) {
        return c_2.l(ItemKey.of(name, value), ItemKey.class);
    }

    /**
     * The value is computed lazily from the Context once the container can supply it.
     */
    public static c_2<?> fromContextResolver(String name, Resolver<Context> resolver) {
        return c_2.m(ItemKey.class)
                .b(r_2.k(Context.class))
                .f(container -> buildFromContext(name, resolver, container))
                .d();
    }

    private static ItemKey buildFromContext(String name, Resolver resolver, e_2 container) {
        return ItemKey.of(name, resolver.resolve((Context) container.a(Context.class)));
    }

    public interface Resolver<T> {
        String resolve(T context);
    }
}
