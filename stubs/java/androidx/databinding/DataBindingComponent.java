package androidx.databinding;

/** Stand-in for androidx.databinding's runtime (not served): the component interface the generated classes name. */
public interface DataBindingComponent {
}
