// Replaces androidx.databinding.DataBindingComponent from androidx.databinding:databinding-runtime,
// which no registry serves. The app declares no component methods, so the interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
