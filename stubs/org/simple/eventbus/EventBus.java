/*
 * Stand-in for the AndroidEventBus library (org.simple.eventbus): registered objects receive, on
 * the posting thread, the events posted under the tag of their @Subscriber methods.
 */
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Object s : subscribers) {
            if (s == subscriber) {
                return;
            }
        }
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        for (Object s : subscribers) {
            if (s == subscriber) {
                subscribers.remove(s);
            }
        }
    }

    /**
     * Calls, on every registered object, each @Subscriber method with this tag whose one parameter
     * takes the event.
     */
    public void post(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Method method : findMethods(subscriber.getClass(), event, tag)) {
                try {
                    // Invokes the method on the posting thread, unlike AndroidEventBus, which by
                    // default delivers to subscriber methods on the main thread.
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    /** the matching methods of the class and its superclasses; an override hides the method it overrides */
    private static List<Method> findMethods(Class<?> cls, Object event, String tag) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber subscriber = method.getAnnotation(Subscriber.class);
                Class<?>[] types = method.getParameterTypes();
                if (subscriber == null || types.length != 1 || !subscriber.tag().equals(tag)) {
                    continue;
                }
                if (!Modifier.isPrivate(method.getModifiers())
                        && !seen.add(method.getName() + "(" + types[0].getName() + ")")) {
                    continue;
                }
                if (types[0].isPrimitive() || (event != null && !types[0].isInstance(event))) {
                    continue;
                }
                method.setAccessible(true);
                found.add(method);
            }
        }
        return found;
    }
}
