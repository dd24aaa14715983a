package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Subscriptions;

/**
 * Callbacks of a list row for a membership plan: open, options menu, subscribe.
 */
public interface MembershipClickListener {
    void onClick(Subscriptions sub, int position);
    void onMore(Subscriptions sub, int position, View view);
    void onSubscribe(Subscriptions sub, int position);
}
