// Small working replacement of the QuickAction library's popup, written from its callers.
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A popup holding a row of ActionItems (icon + title); a tap reports the item and dismisses. */
public class QuickAction {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private static int defaultColor = 0xFFFFFFFF;
    private static int defaultTextColor = 0xFF000000;

    private final Context context;
    private final LinearLayout row;
    private final PopupWindow popup;
    private int textColor = defaultTextColor;
    private boolean divider = true;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        row = new LinearLayout(context);
        row.setOrientation(orientation);
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(defaultColor));
    }

    public static void setDefaultColor(int color) { defaultColor = color; }

    public static void setDefaultTextColor(int color) { defaultTextColor = color; }

    public void setColorRes(int colorRes) {
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, colorRes)));
    }

    public void setTextColorRes(int colorRes) {
        textColor = ContextCompat.getColor(context, colorRes);
    }

    public void setEnabledDivider(boolean enabled) { divider = enabled; }

    public void addActionItem(ActionItem... items) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (ActionItem item : items) {
            if (divider && row.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(textColor);
                row.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.getIconRes());
            cell.addView(icon);
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextColor(textColor);
            if (item.getTitle() == null || item.getTitle().isEmpty()) title.setVisibility(View.GONE);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
                popup.dismiss();
            });
            row.addView(cell);
        }
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
