package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Recharge;

/**
 * Callbacks of a list row for a wallet recharge package: open, options menu, subscribe.
 */
public interface WalletClickListener {
    void onClick(Recharge re, int position);
    void onMore(Recharge re, int position, View view);
    void onSubscribe(Recharge model, int position);
}
