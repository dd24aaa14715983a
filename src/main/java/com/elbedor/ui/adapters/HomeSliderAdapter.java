/*
 * Feeds GallerySlider entries to an auto image slider, one item_slider_home banner per entry.
 * onBindViewHolder loads the banner through Picasso in up to two attempts, with cover_news as the
 * placeholder and the final fallback. It also sets a click handler that opens NewsDetailsActivity
 * with the slide's id as the "news_id" extra.
 */
package com.elbedor.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.GallerySlider;
import com.elbedor.ui.activities.news.NewsDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeSliderAdapter extends SliderViewAdapter<HomeSliderAdapter.SliderAdapterViewHolder> {
    private final ArrayList<GallerySlider> mSliderItems;

    Context context;

    public HomeSliderAdapter(Context context, ArrayList<GallerySlider> sliderDataArrayList) {
        this.mSliderItems = sliderDataArrayList;
        this.context = context;
    }


    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_home, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {


        if (mSliderItems.get(position) != null && mSliderItems.get(position).getImage() != null && !mSliderItems.get(position).getImage().isEmpty()) {
            // Try the offline cache first, then fall back to the network
            Picasso.with(context)
                    .load(Constants.APP_BASE_IMAGE_URL + mSliderItems.get(position).getImage())
                    .placeholder(R.drawable.cover_news)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.banner, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Checks the entry again before retrying without the OFFLINE policy;
                    // cover_news is shown if this attempt also fails.
                    if (mSliderItems.get(position) != null && mSliderItems.get(position).getImage()  != null && !mSliderItems.get(position).getImage().isEmpty()) {
                        Picasso.with(context)
                                .load(Constants.APP_BASE_IMAGE_URL + mSliderItems.get(position).getImage())
                                .placeholder(R.drawable.cover_news)
                                .into(viewHolder.banner, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                viewHolder.banner.setImageResource(R.drawable.cover_news);
                            }
                        });
                    }

                }
            });
        } else {
            // With no image path no request is made, and the cover is set directly.
            viewHolder.banner.setImageResource(R.drawable.cover_news);
        }
        viewHolder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry at the bound position is read at click time, and a null entry opens
                // nothing.
                if (mSliderItems.get(position)!=null){
                    Intent in = new Intent(context, NewsDetailsActivity.class);
                    // The id is turned into a string by joining it to "", so an id of 15 is sent
                    // as "15".
                    in.putExtra("news_id",""+mSliderItems.get(position).getId());
                    context.startActivity(in);
                }


            }
        });
    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must not be null.
        return mSliderItems.size();
    }

    /**
     * Keeps the banner view so each bind can load into it and attach its click handler.
     */
    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {
        View itemView1;
        RoundedImageView banner;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            itemView1 = itemView;
        }
    }
}
