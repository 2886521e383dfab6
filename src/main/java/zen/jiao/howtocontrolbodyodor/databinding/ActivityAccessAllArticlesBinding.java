/*
 * Binds the layout of the access-all-articles screen: a close card, a continue card, the app icon
 * and four payment text views. The inflate overloads create the view hierarchy and hand it to
 * bind, which resolves the seven children in a fixed order into final public fields. A missing
 * child stops the binding with an exception naming it. getRoot gives back the layout root so a
 * host can install it as its content.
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

public final class ActivityAccessAllArticlesBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView btnClose;

    @NonNull
    public final MaterialCardView btnContinue;

    @NonNull
    public final ImageView imgAppIcon;

    /**
     * Private so callers use getRoot; it holds the view bind was given, not a child found inside
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtPaymentDisclaimer;

    @NonNull
    public final TextView txtPaymentPrice;

    @NonNull
    public final TextView txtPaymentSubtitle;

    @NonNull
    public final TextView txtPaymentTitle;

    private ActivityAccessAllArticlesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnClose, @NonNull MaterialCardView btnContinue, @NonNull ImageView imgAppIcon, @NonNull TextView txtPaymentDisclaimer, @NonNull TextView txtPaymentPrice, @NonNull TextView txtPaymentSubtitle, @NonNull TextView txtPaymentTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.imgAppIcon = imgAppIcon;
        this.txtPaymentDisclaimer = txtPaymentDisclaimer;
        this.txtPaymentPrice = txtPaymentPrice;
        this.txtPaymentSubtitle = txtPaymentSubtitle;
        this.txtPaymentTitle = txtPaymentTitle;
    }

    @NonNull
    public static ActivityAccessAllArticlesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form for a detached root, with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccessAllArticlesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when the caller asks for attachment. With true, the
        // inflater would return the parent, and bind would search the wrong view.
        View root = layoutInflater.inflate(R.layout.activity_access_all_articles, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccessAllArticlesBinding bind(@NonNull View view) {
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.btnClose;
        // The lookups form a chain of nested null checks: the first child that cannot be found
        // ends the chain, and the rest are never looked up.
        MaterialCardView btnClose = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnContinue;
            MaterialCardView btnContinue = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnContinue);
            if (btnContinue != null) {
                missingId = R.id.imgAppIcon;
                ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAppIcon);
                if (imgAppIcon != null) {
                    missingId = R.id.txtPaymentDisclaimer;
                    TextView txtPaymentDisclaimer = (TextView) ViewBindings.findChildViewById(view, R.id.txtPaymentDisclaimer);
                    if (txtPaymentDisclaimer != null) {
                        missingId = R.id.txtPaymentPrice;
                        TextView txtPaymentPrice = (TextView) ViewBindings.findChildViewById(view, R.id.txtPaymentPrice);
                        if (txtPaymentPrice != null) {
                            missingId = R.id.txtPaymentSubtitle;
                            TextView txtPaymentSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtPaymentSubtitle);
                            if (txtPaymentSubtitle != null) {
                                missingId = R.id.txtPaymentTitle;
                                TextView txtPaymentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtPaymentTitle);
                                if (txtPaymentTitle != null) {
                                    // All seven lookups succeeded. Only now is the root cast and
                                    // the binding built, so a half-filled instance cannot exist.
                                    return new ActivityAccessAllArticlesBinding((ConstraintLayout) view, btnClose, btnContinue, imgAppIcon, txtPaymentDisclaimer, txtPaymentPrice, txtPaymentSubtitle, txtPaymentTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated before each lookup, so it always matches the last attempted one. If
        // btnClose itself is absent, the first check fails with missingId still at its initial
        // R.id.btnClose.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout root passed to bind, typed as ConstraintLayout.
        return this.rootView;
    }
}
