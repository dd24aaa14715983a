// Stand-in for OneMoreFabMenu (com.github.dekoservidoni:omfm), which no registry serves: a small working FAB menu.
// It reads its options menu from the XML attribute named "content_options" (found by name in the AttributeSet).
package com.dekoservidoni.omfm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A main floating button that expands into one labelled small button per item of the options menu; a click on
 * an option collapses the menu and reports the item's id.
 */
public class OneMoreFabMenu extends LinearLayout {

    private final List<View> options = new ArrayList<>();
    private final FloatingActionButton mainButton;
    private OptionsClick optionsClick;
    private boolean expanded;

    public OneMoreFabMenu(Context context) {
        this(context, null);
    }

    public OneMoreFabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        int menuRes = 0;
        // Only content_options is read here, matched by name in any namespace; the library's other
        // XML attributes, such as button colours and icons, are ignored in this stub.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("content_options".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            Menu menu = popup.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                addOption(menu.getItem(i));
            }
        }
        mainButton = new FloatingActionButton(context);
        mainButton.setImageResource(android.R.drawable.ic_input_add);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        addView(mainButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setExpanded(false);
    }

    private void addOption(final MenuItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(getContext());
        label.setText(item.getTitle());
        label.setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.DKGRAY);
        label.setPadding(16, 8, 16, 8);
        FloatingActionButton button = new FloatingActionButton(getContext());
        button.setSize(FloatingActionButton.SIZE_MINI);
        button.setImageDrawable(item.getIcon());
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(false);
                if (optionsClick != null) {
                    optionsClick.onOptionClick(item.getItemId());
                }
            }
        };
        row.setOnClickListener(click);
        button.setOnClickListener(click);
        row.addView(label);
        row.addView(button);
        options.add(row);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (View option : options) {
            option.setVisibility(expanded ? VISIBLE : GONE);
        }
        mainButton.setRotation(expanded ? 45f : 0f);
    }

    public void setOptionsClick(OptionsClick optionsClick) {
        this.optionsClick = optionsClick;
    }

    /**
     * Receives the id of the menu item whose option was clicked.
     */
    public interface OptionsClick {
        void onOptionClick(Integer itemId);
    }
}
