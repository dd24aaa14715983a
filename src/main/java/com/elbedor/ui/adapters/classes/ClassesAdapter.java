/*
 * Shows a list of Classes records in a RecyclerView, one row per item. Each row has a name, a
 * price label, a booking button, an optional team block, a cover image and a more button shown
 * only to admins. onCreateViewHolder inflates item_class and builds a ViewHolder that wires its
 * click handlers once, and onBindViewHolder fills the row from the item at that position in
 * mValues. The filter rebuilds mValues from mValuesOriginal and redraws the whole list, so binding
 * and clicks always read the currently filtered list. Row taps, the booking button and the more
 * button are forwarded to the OnClassesClickListener given to the constructor.
 */
package com.elbedor.ui.adapters.classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Classes;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnClassesClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class ClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * List currently on screen; the filter replaces it, and getItem, binding and the click
     * handlers all read from it.
     */
    private List<Classes> mValues;
    /**
     * Unfiltered source that every filter pass starts from, so a new query is applied to the full
     * set rather than narrowing the previous result.
     */
    private List<Classes> mValuesOriginal;
    private final Context mContext;
    /**
     * Recreated on every bind, so the coins and admin flags are read fresh for each row.
     */
    Settings settings;
    OnClassesClickListener onClassesClickListener;

    /**
     * The given list is stored as both the shown list and the source list, as one shared object
     * without a copy.
     */
    public ClassesAdapter(List<Classes> items, Context context, OnClassesClickListener ClassesClickListener) {
        mValues = items;
        this.mValuesOriginal = items;
        mContext = context;
        this.onClassesClickListener = ClassesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Building Settings per bind means a change to coins or admin mode appears the next time
        // each row is rebound.
        settings = new Settings(mContext);

        // getItem returns null for an out-of-range position or a null list; the row then keeps
        // whatever a recycled holder last displayed.
        if (getItem(position) != null) {
            Classes item = getItem(position);

            if (item.getName() != null && !item.getName().isEmpty()) {
                holder.name.setText(item.getName());
            } else {
                holder.name.setText("");
            }
            // A null, empty or exactly "0" price shows the free label. Any other value, e.g. "5",
            // shows "5 " plus the points string in coins mode, or plus the sessions string
            // otherwise.
            if (item.getPrice() != null && !item.getPrice().isEmpty() && !item.getPrice().equals("0")) {
                if (settings.isCoins()) {
                    holder.price.setText(mValues.get(position).getPrice() + " " + mContext.getResources().getString(R.string.points));
                }else {
                    holder.price.setText(mValues.get(position).getPrice() + " " + mContext.getResources().getString(R.string.sessions));
                }
            } else {
                holder.price.setText(mContext.getResources().getString(R.string.free));
            }

            // Only the value -1 gets the book text and the app-colour background; every other
            // value, 0 included, gets the cancel text on the red background.
            if (item.getIs_booked() == -1) {
                holder.reserve.setText(mContext.getResources().getText(R.string.book2));
                holder.reserve.setTextColor(mContext.getResources().getColor(R.color.title_text_color));
                holder.reserve.setBackgroundResource(R.drawable.selection_appcolor);
            } else {
                holder.reserve.setText(mContext.getResources().getText(R.string.cancel));
                holder.reserve.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.reserve.setBackgroundResource(R.drawable.selection_red);
            }
            //----------------------------------------------------------------------------------------
            if (item.getTeam() == null || item.getTeam().getName() == null || item.getTeam().getName().isEmpty()) {
                //if dont have , dont show layout
                holder.team_lay.setVisibility(View.GONE);
            } else {
                holder.team_lay.setVisibility(View.VISIBLE);
                if (item.getTeam().getName() != null && !item.getTeam().getName().isEmpty()) {
                    holder.team_name.setText(item.getTeam().getName());
                }

                if (getItem(position) != null && getItem(position).getTeam() != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                    // try the offline cache first, then fall back to the network
                    Picasso picassoImageLoader = Picasso.with(mContext);
                    picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                            .into(holder.team_photo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    // position is the one captured at bind time, so the retry
                                    // re-checks it through getItem, which returns null if the list
                                    // has since shrunk below it.
                                    if (getItem(position) != null && getItem(position).getTeam() != null
                                            && getItem(position).getTeam().getImage() != null
                                            && !getItem(position).getTeam().getImage().isEmpty()) {
                                        picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL
                                                + getItem(position).getTeam().getImage())
                                                .placeholder(R.drawable.personalpic).into(holder.team_photo,
                                                new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        // Both the cached and the network load failed, so
                                                        // the default portrait is set explicitly.
                                                        holder.team_photo.setImageResource(R.drawable.personalpic);
                                                    }
                                                });
                                    }
                                }
                            });
                } else {
                    // Cancelling any pending load on this recycled view stops an earlier row's
                    // team image from arriving later and replacing the default portrait.
                    Picasso.with(mContext).cancelRequest(holder.team_photo);
                    holder.team_photo.setImageResource(R.drawable.personalpic);
                }
            }

            //----------------------------------------------------------------------------------------
            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                holder.photo.setVisibility(View.VISIBLE);
                // try the offline cache first, then fall back to the network
                Picasso picassoImageLoader = Picasso.with(mContext);
                picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover_classes)
                        .into(holder.photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Same bind-time position check as for the team image before the
                                // network retry.
                                if (getItem(position) != null && getItem(position).getImage() != null
                                        && !getItem(position).getImage().isEmpty()) {
                                    picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL
                                            + getItem(position).getImage())
                                            .placeholder(R.drawable.cover_classes)
                                            .into(holder.photo, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    // After a second failure the cover is hidden instead
                                                    // of left on its placeholder, unlike the team photo,
                                                    // which falls back to a portrait.
                                                    holder.photo.setVisibility(View.GONE);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Rows with no cover image name hide the image view entirely.
                holder.photo.setVisibility(View.GONE);
            }
            //----------------------------------------------------------------------------------------
            if (settings.isAdmin()){
                holder.more_btn.setVisibility(View.VISIBLE);
            }else{
                holder.more_btn.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Bounds-checked lookup. It returns null for negative positions such as
     * RecyclerView.NO_POSITION (-1) from getAdapterPosition, for positions past the end, and when
     * mValues is null.
     */
    private Classes getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs this on a worker thread and hands the result to
                // publishResults on the main thread.
                String charString = charSequence.toString();
                List<Classes> result;
                // An empty query restores the full source list.
                if (charString.isEmpty()) {
                    result = mValuesOriginal;
                } else {
                    ArrayList<Classes> filteredList = new ArrayList<>();
                    // is_booked is compared as text. Query "1" drops rows with -1 and with 1,
                    // since both contain "1", and keeps rows with 0. Query "-1" drops only rows
                    // with -1.
                    for (Classes row : mValuesOriginal) {
                        // keep rows whose booking state does not match the query
                        if (!("" + row.getIs_booked()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);

                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped and the whole RecyclerView redrawn, so positions from
                // before the filter no longer apply.
                mValues = (ArrayList<Classes>) filterResults.values;
                ClassesAdapter.this.notifyDataSetChanged();
            }
        };
    }


    /**
     * Inner, not static, so its click handlers can reach the adapter's getItem and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;
        private final TextView reserve;
        private final TextView team_name;
        private final RoundedImageView photo;
        private final AppCompatImageView team_photo;
        private final View team_lay;
        private final View more_btn;
        private final View mView;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            name = (TextView) v.findViewById(R.id.name);
            price = (TextView) v.findViewById(R.id.price);
            team_lay = v.findViewById(R.id.team_lay);
            team_name = (TextView) v.findViewById(R.id.team_name);
            team_photo = (AppCompatImageView) v.findViewById(R.id.team_photo);
            reserve = (TextView) v.findViewById(R.id.reserve);
            photo = (RoundedImageView) v.findViewById(R.id.image);
            more_btn = v.findViewById(R.id.more_btn);

            // Handlers are attached once per holder, not per bind. Each one resolves the item at
            // click time from getAdapterPosition, so a recycled holder reports the row it
            // currently shows.
            bindListener();
        }


        private void bindListener() {

            reserve.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onClassesClickListener.onAdd(getItem(getAdapterPosition()));
                }
            });
            more_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The null check drops clicks that arrive while the holder has no valid
                    // adapter position.
                    if (getItem(getAdapterPosition()) != null) {
                        onClassesClickListener.onEdit(getItem(getAdapterPosition()), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard for a tap on the whole row.
                    if (getItem(getAdapterPosition()) != null) {
                        onClassesClickListener.onClick(getItem(getAdapterPosition()));
                    }
                }
            });
        }

    }

}
