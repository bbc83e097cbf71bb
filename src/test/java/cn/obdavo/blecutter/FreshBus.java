package cn.obdavo.blecutter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Gives a test a fresh default EventBus. Screens of earlier tests in the same JVM were never paused,
 * so they are still subscribed; and Robolectric empties the main looper after each test, so an event
 * posted there by an earlier test's thread dies and leaves the bus's main poster stuck "active".
 */
public final class FreshBus {
    private FreshBus() {}

    public static void install() throws ReflectiveOperationException {
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }
}
