// Stand-in for the mall's own backend (not available): the table of pv codes and their handlers.
package com.pelvatix.citymall.stubserver;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * pv code → handler. Each area (login, home, cart, ...) adds its own codes; a code added twice
 * fails at start, so two parts never answer the same pv.
 */
public final class Registry {

    /**
     * Answers one request. The returned object becomes the "data" of the reply.
     */
    public interface Handler {
        Object handle(Call call);
    }

    /**
     * A group of handlers kept in its own class; MallServer lists them.
     */
    public interface Area {
        void register(Registry registry);
    }

    private final Map<String, Handler> handlers = new TreeMap<>();

    public void add(String pv, Handler handler) {
        if (handlers.put(pv, handler) != null) {
            throw new IllegalStateException("pv " + pv + " is registered twice");
        }
    }

    public Handler get(String pv) {
        return handlers.get(pv);
    }

    public Set<String> pvs() {
        return Collections.unmodifiableSet(handlers.keySet());
    }
}
