package androidx.databinding;

/**
 * The component interface the data binding compiler writes for each app; this app binds no
 * adapters through a component, so it declares none.
 */
public interface DataBindingComponent {
}
