/*
 * Lists Setting items as selectable cards, each showing a name and an image fetched from
 * APP_BASE_IMAGE_URL joined with the item's image path. A single selected position is stored in
 * the static selectedIndex through setSelectedIndex. onBindViewHolder draws the row at that
 * position with different text and card colors. Row clicks pass the item and its position to the
 * OnGymClickListener from the constructor.
 */
package com.elbedor.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Setting;
import com.elbedor.ui.interfaces.OnGymClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Setting> mValues;
    private final Context mContext;
    OnGymClickListener onGymClickListener;
    /**
     * This field is static, so one value is shared by every GymAdapter, and each constructor call
     * resets it to -1 for all of them. -1 means no row is selected.
     */
    private static int selectedIndex;


    public GymAdapter(List<Setting> items, Context context, OnGymClickListener GymClickListener) {
        mValues = items;
        mContext = context;
        onGymClickListener = GymClickListener;
        selectedIndex = -1;
    }

    /**
     * Only stores the index; rows change color when they are next bound, so the caller has to
     * trigger a rebind for the highlight to move.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }

    @Override
    public GymAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gym, parent, false);
        Spork.bind(this);
        return new GymAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            // Cleared rather than left alone, so a recycled card does not keep the previous item's
            // name.
            holder.name.setText("");
        }

        // The item's image path is appended to APP_BASE_IMAGE_URL. The first load is cache-only
        // (NetworkPolicy.OFFLINE); its onError retries over the network, and a second failure sets
        // the cover drawable.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            Picasso.with(mContext).
                    load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).
                    networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                        Picasso.with(mContext).
                                load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.cover).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.image.setImageResource(R.drawable.cover);
                            }
                        });
                    }
                }
            });
        } else {
            // Cancelling first stops a load still pending for this view's previous item from
            // replacing the cover after it is set.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover);
        }

        // Example: after setSelectedIndex(2), only the row at position 2 gets the dark title color
        // and the back_color card. With -1, every row uses the secondary text color and a white
        // card.
        if(selectedIndex!=-1 && position == selectedIndex){
            holder.name.setTextColor(mContext.getResources().getColor(R.color.title_text_color_dark));
            holder.card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
        }else{
            holder.name.setTextColor(mContext.getResources().getColor(R.color.title_text_color_secondary));
            holder.card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));

        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Null for a null list or for any position outside 0..size-1, including NO_POSITION (-1); the
     * click handler below then skips the listener call.
     */
    private Setting getItem(final int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView name;
        private final AppCompatImageView image;
        private final CardView card_view;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            card_view = view.findViewById(R.id.card_view);
            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onGymClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }
}
