// Stand-in of the game client: hands each posted event to the registered @Subscribe methods whose parameter takes it.
package net.runelite.client.eventbus;

import com.google.inject.Singleton;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class EventBus {
    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Rethrows a subscriber's exception, where RuneLite's EventBus logs it and goes on.
     */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object subscriber : List.copyOf(subscribers)) {
            for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.setAccessible(true);
                        method.invoke(subscriber, event);
                    }
                }
            }
        }
    }
}
