// Stand-in for Fabric API's Event: listeners kept in order, one invoker over them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public abstract class Event<T> {
    protected T invoker;

    public T invoker() {
        return invoker;
    }

    public abstract void register(T listener);

    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        List<T> listeners = new ArrayList<>();
        Event<T> event = new Event<>() {
            @Override
            public void register(T listener) {
                listeners.add(Objects.requireNonNull(listener, "listener"));
            }
        };
        // The invoker reads the live list, so later registrations are seen.
        event.invoker = invokerFactory.apply(listeners);
        return event;
    }
}
