package androidx.databinding;

/** Normally generated into the app by the data binding compiler: the app has no instance adapters. */
public interface DataBindingComponent {
}
