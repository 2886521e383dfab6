/*
 * Holds typed references to the about screen's three card buttons, app icon and three text views,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind, and
 * callers may also pass an already inflated layout to bind directly. bind looks up each child in a
 * fixed order. It builds the instance only when all seven are found and throws otherwise. The
 * private constructor sets every reference once, so an instance never holds a null view.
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

public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView btnClose;

    @NonNull
    public final MaterialCardView btnPrivacyPolicy;

    @NonNull
    public final MaterialCardView btnTermsOfService;

    @NonNull
    public final ImageView imgAppIcon;

    /**
     * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtCopyright;

    @NonNull
    public final TextView txtTrademark;

    @NonNull
    public final TextView txtVersion;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnClose, @NonNull MaterialCardView btnPrivacyPolicy, @NonNull MaterialCardView btnTermsOfService, @NonNull ImageView imgAppIcon, @NonNull TextView txtCopyright, @NonNull TextView txtTrademark, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnTermsOfService = btnTermsOfService;
        this.imgAppIcon = imgAppIcon;
        this.txtCopyright = txtCopyright;
        this.txtTrademark = txtTrademark;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the check below because inflating with attachment would return the parent rather
        // than the layout root that bind needs.
        View root = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.btnClose;
        // Each lookup searches the views beneath the given one. A null result skips straight to
        // the throw at the end, and missingId still names the view that was not found.
        MaterialCardView btnClose = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnPrivacyPolicy;
            MaterialCardView btnPrivacyPolicy = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnPrivacyPolicy);
            if (btnPrivacyPolicy != null) {
                missingId = R.id.btnTermsOfService;
                MaterialCardView btnTermsOfService = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnTermsOfService);
                if (btnTermsOfService != null) {
                    missingId = R.id.imgAppIcon;
                    ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAppIcon);
                    if (imgAppIcon != null) {
                        missingId = R.id.txtCopyright;
                        TextView txtCopyright = (TextView) ViewBindings.findChildViewById(view, R.id.txtCopyright);
                        if (txtCopyright != null) {
                            missingId = R.id.txtTrademark;
                            TextView txtTrademark = (TextView) ViewBindings.findChildViewById(view, R.id.txtTrademark);
                            if (txtTrademark != null) {
                                missingId = R.id.txtVersion;
                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(view, R.id.txtVersion);
                                if (txtVersion != null) {
                                    // The cast throws ClassCastException if the given view is not
                                    // a ConstraintLayout, even after every child was found.
                                    return new ActivityAboutBinding((ConstraintLayout) view, btnClose, btnPrivacyPolicy, btnTermsOfService, imgAppIcon, txtCopyright, txtTrademark, txtVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnClose and btnPrivacyPolicy
        // exist but btnTermsOfService does not, missingId is R.id.btnTermsOfService and its full
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
