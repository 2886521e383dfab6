/*
 * Binds the article screen's layout: an app bar, a back card with its label, an article image, and
 * title and description text views. The inflate overloads produce the hierarchy and pass it to
 * bind, which looks up children in a fixed order and stores them in final fields. Unlike the
 * children, layoutArticle is not searched for; it is the root itself. So getRoot and layoutArticle
 * return the same object, and anything done to one affects the other.
 */
package zen.jiao.howtocontrolbodyodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zen.jiao.howtocontrolbodyodor.R;

public final class ActivityArticleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final MaterialCardView btnBack;

    @NonNull
    public final ImageView imgArticle;

    @NonNull
    public final ConstraintLayout layoutArticle;

    /**
     * Holds the same instance as layoutArticle; both are set from the one cast root in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtArticleDescription;

    @NonNull
    public final TextView txtArticleTitle;

    @NonNull
    public final TextView txtBack;

    private ActivityArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar, @NonNull MaterialCardView btnBack, @NonNull ImageView imgArticle, @NonNull ConstraintLayout layoutArticle, @NonNull TextView txtArticleDescription, @NonNull TextView txtArticleTitle, @NonNull TextView txtBack) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.imgArticle = imgArticle;
        this.layoutArticle = layoutArticle;
        this.txtArticleDescription = txtArticleDescription;
        this.txtArticleTitle = txtArticleTitle;
        this.txtBack = txtBack;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below so that bind always gets
        // the inflated layout root.
        View root = layoutInflater.inflate(R.layout.activity_article, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View view) {
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.appBar;
        // The lookup covers only views beneath the root, so the root's own id could not be found
        // this way.
        ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            missingId = R.id.btnBack;
            MaterialCardView btnBack = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.imgArticle;
                ImageView imgArticle = (ImageView) ViewBindings.findChildViewById(view, R.id.imgArticle);
                if (imgArticle != null) {
                    // The root view itself is the article layout
                    ConstraintLayout layoutArticle = (ConstraintLayout) view;
                    // The cast just above runs before the remaining three lookups. A root of
                    // another type fails with ClassCastException at that point, after only three
                    // children were checked.
                    missingId = R.id.txtArticleDescription;
                    TextView txtArticleDescription = (TextView) ViewBindings.findChildViewById(view, R.id.txtArticleDescription);
                    if (txtArticleDescription != null) {
                        missingId = R.id.txtArticleTitle;
                        TextView txtArticleTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtArticleTitle);
                        if (txtArticleTitle != null) {
                            missingId = R.id.txtBack;
                            TextView txtBack = (TextView) ViewBindings.findChildViewById(view, R.id.txtBack);
                            if (txtBack != null) {
                                // The cast root is passed twice, once as rootView and once as
                                // layoutArticle.
                                return new ActivityArticleBinding(layoutArticle, appBar, btnBack, imgArticle, layoutArticle, txtArticleDescription, txtArticleTitle, txtBack);
                            }
                        }
                    }
                }
            }
        }
        // For example, if appBar, btnBack and imgArticle exist but txtArticleDescription does not,
        // missingId is R.id.txtArticleDescription when the exception is built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
