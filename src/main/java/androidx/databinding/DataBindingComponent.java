package androidx.databinding;

/**
 * Generated in a Gradle build from the app's binding adapters; the app has none of its own.
 */
public interface DataBindingComponent {
}
