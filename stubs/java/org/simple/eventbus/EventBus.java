/*
 * Stand-in for AndroidEventBus (org.simple.eventbus; not served by Maven Central): the default bus
 * with the register/unregister the debug screens call. It keeps the registered subscribers;
 * nothing in the app posts to this bus, so it has nothing to deliver.
 */
package org.simple.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
  private static final EventBus DEFAULT = new EventBus();

  private final List<Object> subscribers = new CopyOnWriteArrayList<>();

  public static EventBus getDefault() {
    return DEFAULT;
  }

  public void register(Object subscriber) {
    if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
  }

  public void unregister(Object subscriber) {
    subscribers.remove(subscriber);
  }
}
