package app.metadata;

import b9.n_2;

/**
 * Describes a member by its n_2 annotations, its target class and its parent descriptor.
 */
public interface MemberDescriptor {
   n_2[] getAnnotations();

   Class<?> getTargetClass();

   MemberDescriptor getParent();
}
