/*
 * Holds direct references to the first tab's list, its loading indicator and the layout root.
 * inflate builds R.layout.fragment_tab1 and forwards it to bind. bind finds the two children by
 * id, throws when either is absent, and otherwise calls the private constructor. getRoot returns
 * the same object that layoutTab1 holds.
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
 * Binds the views of tab 1's layout. layoutTab1 is the root itself, so it and rootView are
 * the same object.
 */
public final class FragmentTab1Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutTab1;

    @NonNull
    public final RecyclerView recyclerViewTab1;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar tab1Loader;

    private FragmentTab1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTab1, @NonNull RecyclerView recyclerViewTab1, @NonNull ProgressBar tab1Loader) {
        this.rootView = rootView;
        this.layoutTab1 = layoutTab1;
        this.recyclerViewTab1 = recyclerViewTab1;
        this.tab1Loader = tab1Loader;
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so that the parent only supplies layout parameters;
        // adding to the parent is done by hand, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_tab1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTab1Binding bind(@NonNull View view) {
        // The root is cast before any lookup, so a view that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout layoutTab1 = (ConstraintLayout) view;
        // If recyclerViewTab1 is absent the message names it; if it is found but tab1Loader is
        // absent, the message names tab1Loader instead.
        int missingId = R.id.recyclerViewTab1;
        RecyclerView recyclerViewTab1 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewTab1);
        if (recyclerViewTab1 != null) {
            missingId = R.id.tab1Loader;
            ProgressBar tab1Loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.tab1Loader);
            if (tab1Loader != null) {
                return new FragmentTab1Binding(layoutTab1, layoutTab1, recyclerViewTab1, tab1Loader);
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
