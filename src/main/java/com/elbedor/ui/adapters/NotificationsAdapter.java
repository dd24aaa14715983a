/*
 * Shows notifications as RecyclerView rows, each with a title, an action text and a formatted
 * date, and forwards row taps to an OnNotificationsClickListener. Rows are inflated in
 * onCreateViewHolder, where each ViewHolder caches its views and attaches its tap handler through
 * bindListener. onBindViewHolder then fills the views from the list item. Each of the three text
 * views is written on every bind, in both branches, so a recycled row never keeps an earlier
 * notification's text. Taps resolve the item through getItem, which yields null for positions
 * outside the list.
 */
package com.elbedor.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Notifications;
import com.elbedor.tools.Settings;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnNotificationsClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    OnNotificationsClickListener onNotificationsClickListener;
    private final Context mContext;
    private List<Notifications> mValues;

    public NotificationsAdapter(List<Notifications> items, Context context, OnNotificationsClickListener onNotificationsClickListener) {
        mValues = items;
        mContext = context;
        this.onNotificationsClickListener = onNotificationsClickListener;
    }


    @Override
    public NotificationsAdapter.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        View ListItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        Spork.bind(this);
        return new ViewHolder(ListItemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final NotificationsAdapter.ViewHolder holder = (NotificationsAdapter.ViewHolder) viewHolder;

        // A new Settings is built on every bind, so the title fallback below reads the stored gym
        // setting as it is at bind time.
        settings = new Settings(mContext);

        // The title falls back in order: the notification's own title, then the stored gym name
        // when the setting and its name are non-empty, then the app_name string. For example, an
        // item with an empty title and no gym setting shows app_name.
        if (mValues.get(position).getTitle() != null && !mValues.get(position).getTitle().isEmpty()) {
            holder.title_tv.setText(mValues.get(position).getTitle());
        } else {
            if (settings.getGymSetting() != null && settings.getGymSetting().getName() != null && !settings.getGymSetting().getName().isEmpty()) {
                holder.title_tv.setText(settings.getGymSetting().getName());
            } else {
                holder.title_tv.setText(mContext.getResources().getString(R.string.app_name));
            }
        }

        // A non-empty action is converted by TextTransformer.fromHtml before display. A null or
        // empty action clears the view instead.
        if (mValues.get(position).getAction() != null && !mValues.get(position).getAction().isEmpty()) {
            holder.subTitle_tv.setText(TextTransformer.fromHtml(mValues.get(position).getAction()));
        } else {
            holder.subTitle_tv.setText("");
        }

        // The date is formatted with Tools.getGeneralDateTime, or cleared when missing, for the
        // same recycling reason as the title.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }


    /**
     * Returns null for a null list or any position outside 0..size-1, such as -1, so the tap
     * handler can skip it.
     */
    private Notifications getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);

        else return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title_tv;
        private final TextView subTitle_tv;
        private final TextView date_tv;
        private final View parent_lay;

        private final View mView;

        public ViewHolder(View view) {

            super(view);
            mView = view;

            title_tv = view.findViewById(R.id.title_tv);
            subTitle_tv = view.findViewById(R.id.subTitle_tv);
            date_tv = view.findViewById(R.id.date_tv);
            parent_lay = view.findViewById(R.id.parent_lay);

            bindListener();
        }


        /**
         * Binding listener.
         */
        private void bindListener() {
            // The position is read at tap time. Taps on rows no longer in the list find no item
            // and are not forwarded.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onNotificationsClickListener.onNotification(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }
}
