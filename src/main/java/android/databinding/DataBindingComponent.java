package android.databinding;

/**
 * The component the bindings are built with. Every binding adapter of the app (utils/DataBindUtils)
 * is static, so it holds no instance adapters.
 */
public interface DataBindingComponent {
}
