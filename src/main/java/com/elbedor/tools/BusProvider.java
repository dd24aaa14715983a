package com.elbedor.tools;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Process-wide holder of the objects registered for app events; screens unregister themselves
 * when they go away.
 */
public class BusProvider {

    private static final BusProvider INSTANCE = new BusProvider();
    private final Set<Object> registered = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public void register(Object object) {
        registered.add(object);
    }

    public void unregister(Object object) {
        registered.remove(object);
    }
}
