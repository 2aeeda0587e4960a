// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the runtime is not on Maven Central).
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app; the bindings here use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
