/*
 * Wraps the main screen's view tree in an object whose fields point straight at its three named
 * children, so callers reach them without repeated lookups. inflate creates the layout and passes
 * it to bind; bind can also be called on a tree that already exists. bind looks up each child by
 * id and builds the object through the private constructor, and getRoot hands back the top
 * ConstraintLayout.
 */
package zen.jiao.howtocontrolbodyodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import zen.jiao.howtocontrolbodyodor.R;

/**
 * Binds the views of the main screen layout: the bottom navigation, the more button and the
 * container that holds the current tab.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final MaterialCardView btnMore;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the three
     * views is null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialCardView btnMore, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.btnMore = btnMore;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout parameters, and
        // attaching is done separately below. With attachToParent true, viewGroup must not be
        // null, or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // missingId always holds the id being looked up, so when a lookup fails the exception
        // names that id. The ids are checked in the order bottomNavigation, btnMore,
        // fragmentContainer, and only the first missing one is reported.
        int missingId = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigation);
        if (bottomNavigation != null) {
            missingId = R.id.btnMore;
            MaterialCardView btnMore = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnMore);
            if (btnMore != null) {
                missingId = R.id.fragmentContainer;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
                if (fragmentContainer != null) {
                    // The cast assumes the view passed in is a ConstraintLayout; any other type
                    // throws ClassCastException here, after all three children were found.
                    return new ActivityMainBinding((ConstraintLayout) view, bottomNavigation, btnMore, fragmentContainer);
                }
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
