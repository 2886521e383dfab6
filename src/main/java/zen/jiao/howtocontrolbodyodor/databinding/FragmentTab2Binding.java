/*
 * Gives typed access to the second tab's layout: the root ConstraintLayout, its RecyclerView and
 * its ProgressBar. Both inflate overloads end in bind, the only caller of the private constructor.
 * bind requires both children, so an instance never holds a null view. The root is stored twice,
 * as layoutTab2 and as the value getRoot returns.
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
 * Binds the views of tab 2's layout. layoutTab2 is the root itself, so it and rootView are
 * the same object.
 */
public final class FragmentTab2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutTab2;

    @NonNull
    public final RecyclerView recyclerViewTab2;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar tab2Loader;

    private FragmentTab2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTab2, @NonNull RecyclerView recyclerViewTab2, @NonNull ProgressBar tab2Loader) {
        this.rootView = rootView;
        this.layoutTab2 = layoutTab2;
        this.recyclerViewTab2 = recyclerViewTab2;
        this.tab2Loader = tab2Loader;
    }

    @NonNull
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The third argument is false even when attaching, because attaching is done by the
        // explicit addView below; a null viewGroup with attachToParent true throws there.
        View root = layoutInflater.inflate(R.layout.fragment_tab2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTab2Binding bind(@NonNull View view) {
        // Cast first, so a root of another type throws ClassCastException before any child is
        // searched for.
        ConstraintLayout layoutTab2 = (ConstraintLayout) view;
        // Updated before each lookup, so the exception below names the first child id that could
        // not be found: recyclerViewTab2 first, then tab2Loader.
        int missingId = R.id.recyclerViewTab2;
        RecyclerView recyclerViewTab2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewTab2);
        if (recyclerViewTab2 != null) {
            missingId = R.id.tab2Loader;
            ProgressBar tab2Loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.tab2Loader);
            if (tab2Loader != null) {
                return new FragmentTab2Binding(layoutTab2, layoutTab2, recyclerViewTab2, tab2Loader);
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
