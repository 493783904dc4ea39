// Stands in for android-simple-tooltip's io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip (library not served here).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A text in a popup beside its anchor view; a tap on it or outside it closes it. */
public class SimpleTooltip {
    private final PopupWindow mPopup;
    private final View mAnchorView;
    private final int mGravity;

    private SimpleTooltip(Builder builder) {
        mAnchorView = builder.anchorView;
        mGravity = builder.gravity;
        // No arrow toward the anchor is drawn, unlike the library's tooltip.
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setBackgroundColor(builder.backgroundColor);
        int padding = (int) builder.padding;
        text.setPadding(padding, padding, padding, padding);
        mPopup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        text.setOnClickListener(v -> dismiss());
    }

    /**
     * Only Gravity.BOTTOM puts the popup next to the anchor. Any other gravity places it against
     * that side of the anchor's window, where the library sets it beside the anchor on that side.
     */
    public void show() {
        if (mGravity == Gravity.BOTTOM) {
            mPopup.showAsDropDown(mAnchorView);
        } else {
            mPopup.showAtLocation(mAnchorView, mGravity, 0, 0);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private float padding;
        private int gravity = Gravity.BOTTOM;
        private int textColor = Color.BLACK;
        private int backgroundColor = Color.LTGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The stand-in's tooltip stands still. */
        public Builder animated(boolean animated) {
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** The stand-in never darkens the screen behind the tooltip. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
