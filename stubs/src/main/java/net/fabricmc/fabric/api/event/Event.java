// Stand-in for Fabric API's Event: listeners, called in order through the invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        update();
    }

    public T invoker() { return invoker; }

    /**
     * Unlike Fabric API, a null listener is accepted and there are no phases.
     */
    public void register(T listener) {
        listeners.add(listener);
        update();
    }

    @SuppressWarnings("unchecked")
    private void update() {
        invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
    }
}
