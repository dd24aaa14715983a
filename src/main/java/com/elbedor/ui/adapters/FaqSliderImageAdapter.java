/*
 * Pages through Gallery images in a ViewPager, one item_faq page per entry, each with a rounded
 * image and a loading spinner. instantiateItem builds a page, starts its image load and adds it to
 * the container, and destroyItem removes it. The page view itself is the key object that
 * isViewFromObject compares. The spinner stays visible until a Picasso callback hides it, or is
 * hidden at once when the entry has no image.
 */
package com.elbedor.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Gallery;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FaqSliderImageAdapter extends PagerAdapter {


    private Activity mContext;
    private ArrayList<Gallery> faqArrayList;


    public FaqSliderImageAdapter(ArrayList<Gallery> faqList, Activity mContext) {
        this.mContext = mContext;
        this.faqArrayList = faqList;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must not be null.
        return faqArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view as its key.
        return view.equals(object);
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        final Gallery tutorial = faqArrayList.get(position);
        // The inflater is taken from the Activity passed to the constructor.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_faq, container, false);
        final RoundedImageView banner = (RoundedImageView) view.findViewById(R.id.img_slider);
        final ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading_indicator);
        // The spinner is hidden by a load callback. A page without an image hides the banner
        // and the spinner.
        loading.setVisibility(View.VISIBLE);
        // Entries that are null, or have a null or empty image path, make no request.
        if (tutorial != null && tutorial.getImage() != null && !tutorial.getImage().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // Try the offline cache first, then fall back to the network
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + tutorial.getImage())
                    .placeholder(R.drawable.logo).networkPolicy(NetworkPolicy.OFFLINE)

                    .into(banner, new Callback() {
                        @Override
                        public void onSuccess() {
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The retry drops the OFFLINE policy. The spinner is hidden on success
                            // or after the second failure, and the logo replaces the image on that
                            // failure.
                            if (tutorial != null && tutorial.getImage() != null && !tutorial.getImage().isEmpty()) {

                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + tutorial.getImage())
                                        .placeholder(R.drawable.logo)
                                        .into(banner, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                loading.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                loading.setVisibility(View.GONE);
                                                banner.setImageResource(R.drawable.logo);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            banner.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }
        // ViewPager shows only views that the adapter has added to the container, so the page must
        // be added before it is returned.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because the key returned by instantiateItem is the page view.
        container.removeView((View) object);
    }

}
