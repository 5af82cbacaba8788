/*
 * Shows a star-rating dialog configured through its Builder and acts on the result. build() only
 * stores the Builder; onCreate looks up and wires the views, reading the Builder's fields at that
 * moment. Tapping rate rounds the bar's value to whole stars, opens the store entry for the app's
 * package at 4 or more, opens a mail draft otherwise, and closes the dialog. A zero rating does
 * nothing. The later button runs an optional callback and closes the dialog only when the Builder
 * says so.
 */
package com.torvato.admoblibrary.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixsavo.control.samsung.R;

/**
 * Asks for a 1-5 star rating. Rate with 4 or 5 stars opens the app's store page; with 1 to 3
 * stars it opens a mail to the given address. Either way the dialog then closes.
 */
public class RatingDialog extends Dialog {
    /**
     * Kept by reference, so Builder setters called after build() but before the first show still
     * take effect.
     */
    private final Builder builder;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        ImageView icon = findViewById(R.id.iv_rating_icon);
        TextView name = findViewById(R.id.tv_rating_app_name);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        Button rate = findViewById(R.id.btn_rating_rate);
        Button later = findViewById(R.id.btn_rating_later);

        // An icon of 0 keeps the layout's own image.
        if (builder.icon != 0) icon.setImageResource(builder.icon);
        name.setText(builder.nameApp);
        // ratingButtonColor is a color resource id, resolved here to a color; 0 keeps the layout's
        // tint.
        if (builder.ratingButtonColor != 0) {
            rate.setBackgroundTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), builder.ratingButtonColor)));
        }
        rate.setOnClickListener(v -> {
            // Half stars round up: 3.5 becomes 4 and goes to the store, while 2.5 becomes 3 and
            // goes to mail. A zero rating returns before dismiss, so the dialog stays open with no
            // action.
            int stars = Math.round(ratingBar.getRating());
            if (stars == 0) return;
            if (stars >= 4) openStorePage();
            else sendMail();
            dismiss();
        });

        later.setVisibility(builder.isShowButtonLater ? View.VISIBLE : View.GONE);
        if (builder.textButtonLater != null) later.setText(builder.textButtonLater);
        later.setOnClickListener(v -> {
            if (builder.maybeLaterCallback != null) builder.maybeLaterCallback.onClick();
            if (builder.isClickLaterDismiss) dismiss();
        });
    }

    private void openStorePage() {
        String id = getContext().getPackageName();
        try {
            // The market scheme needs a store app; without one, the web page for the same package
            // id opens instead.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    private void sendMail() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.email)));
        } catch (ActivityNotFoundException e) {
            // With no mail app the error is only logged, and the rate handler still dismisses the
            // dialog.
            e.printStackTrace();
        }
    }

    /**
     * Unset fields keep Java defaults: no icon or color override, a null email, and the later
     * button hidden.
     */
    public static class Builder {
        private final Context context;
        private String nameApp;
        private int icon;
        private String email;
        private boolean isShowButtonLater;
        private boolean isClickLaterDismiss;
        private MaybeLaterCallback maybeLaterCallback;
        private String textButtonLater;
        private int ratingButtonColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNameApp(String nameApp) {
            this.nameApp = nameApp;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder isShowButtonLater(boolean isShowButtonLater) {
            this.isShowButtonLater = isShowButtonLater;
            return this;
        }

        public Builder isClickLaterDismiss(boolean isClickLaterDismiss) {
            this.isClickLaterDismiss = isClickLaterDismiss;
            return this;
        }

        public Builder setOnlickMaybeLate(MaybeLaterCallback maybeLaterCallback) {
            this.maybeLaterCallback = maybeLaterCallback;
            return this;
        }

        public Builder setTextButtonLater(String textButtonLater) {
            this.textButtonLater = textButtonLater;
            return this;
        }

        public Builder ratingButtonColor(int ratingButtonColor) {
            this.ratingButtonColor = ratingButtonColor;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
