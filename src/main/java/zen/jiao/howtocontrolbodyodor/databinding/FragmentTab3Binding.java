/*
 * Binds the third tab's layout to an object with fields for its list, its loader and its root.
 * Callers inflate a fresh tree, or hand an existing one to bind. bind checks the two children in
 * order and throws NullPointerException naming the first one absent. layoutTab3 and getRoot()
 * refer to one and the same view.
 */
package zen.jiao.howtocontrolbodyodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zen.jiao.howtocontrolbodyodor.R;

/**
 * Binds the views of tab 3's layout. layoutTab3 is the root itself, so it and rootView are
 * the same object.
 */
public final class FragmentTab3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutTab3;

    @NonNull
    public final RecyclerView recyclerViewTab3;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar tab3Loader;

    private FragmentTab3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTab3, @NonNull RecyclerView recyclerViewTab3, @NonNull ProgressBar tab3Loader) {
        this.rootView = rootView;
        this.layoutTab3 = layoutTab3;
        this.recyclerViewTab3 = recyclerViewTab3;
        this.tab3Loader = tab3Loader;
    }

    @NonNull
    public static FragmentTab3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTab3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by the addView below rather than by the inflater, so the view
        // is inflated against the parent's layout parameters but not yet added to it.
        View root = layoutInflater.inflate(R.layout.fragment_tab3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTab3Binding bind(@NonNull View view) {
        // The cast on the root comes before the child lookups; a wrong root type fails here with
        // ClassCastException.
        ConstraintLayout layoutTab3 = (ConstraintLayout) view;
        // Starts at the list's id; it switches to tab3Loader only after the list is found, so the
        // error message always names the view actually missing.
        int missingId = R.id.recyclerViewTab3;
        RecyclerView recyclerViewTab3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewTab3);
        if (recyclerViewTab3 != null) {
            missingId = R.id.tab3Loader;
            ProgressBar tab3Loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.tab3Loader);
            if (tab3Loader != null) {
                return new FragmentTab3Binding(layoutTab3, layoutTab3, recyclerViewTab3, tab3Loader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
