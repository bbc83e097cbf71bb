/*
 * Interface for looking up the MemberDescriptor of a given class.
 */
package app.metadata;

public interface DescriptorResolver {
   MemberDescriptor resolve(Class<?> type);
}
