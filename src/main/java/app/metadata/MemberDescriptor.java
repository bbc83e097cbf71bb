/*
 * Describes a class by its EventBus subscriber methods, target type and parent.
 */
package app.metadata;

import org.greenrobot.eventbus.SubscriberMethod;

public interface MemberDescriptor {
   SubscriberMethod[] getAnnotations();

   Class<?> getTargetClass();

   MemberDescriptor getParent();
}
