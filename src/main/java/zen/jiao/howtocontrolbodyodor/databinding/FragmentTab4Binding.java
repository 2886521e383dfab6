/*
 * Collects the fourth tab's views into one object built from a single lookup per child. inflate
 * creates R.layout.fragment_tab4 and delegates to bind. bind returns an instance only when both
 * the RecyclerView and the ProgressBar exist under the root. getRoot and layoutTab4 give the same
 * ConstraintLayout.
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
 * Binds the views of tab 4's layout. layoutTab4 is the root itself, so it and rootView are
 * the same object.
 */
public final class FragmentTab4Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutTab4;

    @NonNull
    public final RecyclerView recyclerViewTab4;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar tab4Loader;

    private FragmentTab4Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTab4, @NonNull RecyclerView recyclerViewTab4, @NonNull ProgressBar tab4Loader) {
        this.rootView = rootView;
        this.layoutTab4 = layoutTab4;
        this.recyclerViewTab4 = recyclerViewTab4;
        this.tab4Loader = tab4Loader;
    }

    @NonNull
    public static FragmentTab4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTab4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and then calling addView gives the same result as letting the
        // inflater attach, but needs viewGroup to be non-null whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_tab4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTab4Binding bind(@NonNull View view) {
        // Cast ahead of the searches: a root that is not a ConstraintLayout throws
        // ClassCastException, never the missing-view error.
        ConstraintLayout layoutTab4 = (ConstraintLayout) view;
        // With the list missing the message names recyclerViewTab4; with the list present and the
        // loader missing it names tab4Loader.
        int missingId = R.id.recyclerViewTab4;
        RecyclerView recyclerViewTab4 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewTab4);
        if (recyclerViewTab4 != null) {
            missingId = R.id.tab4Loader;
            ProgressBar tab4Loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.tab4Loader);
            if (tab4Loader != null) {
                return new FragmentTab4Binding(layoutTab4, layoutTab4, recyclerViewTab4, tab4Loader);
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
