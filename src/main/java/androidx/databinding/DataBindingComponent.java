package androidx.databinding;

/**
 * The component interface the data binding processor generates. The app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
