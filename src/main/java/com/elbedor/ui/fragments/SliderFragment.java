/*
 * Shows one home-page slider banner and opens its news article when tapped. newInstance packs the
 * GallerySlider and a position into the fragment's arguments, and onCreate unpacks them.
 * onViewCreated then binds the banner view with Spork and runs initialization. initialization sets
 * the activity's locale and layout direction from Settings and loads the image. The image is taken
 * from Picasso's cache first, then from the network, and falls back to the cover drawable.
 */
package com.elbedor.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.GallerySlider;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.news.NewsDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindView;

/**
 * slider home page
 */

public class SliderFragment extends Fragment {

    /**
     * Bundle keys for the arguments. Storing the values in arguments rather than fields lets them
     * survive the framework recreating the fragment.
     */
    private static final String ARG_SLIDER = "param1";
    private static final String ARG_POSITION = "0";
    int position = 0;

    private GallerySlider mSlider;
    /**
     * Factory to use instead of the constructor, because only this path fills the arguments that
     * onCreate reads.
     */
    public static SliderFragment newInstance(GallerySlider banner,int pos) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SLIDER, banner);
        args.putInt(ARG_POSITION, pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay empty and public.
     */
    public SliderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initialization dereferences mSlider, so this fragment must be built through
            // newInstance.
            mSlider = getArguments().getParcelable(ARG_SLIDER);
            // Falls back to 0 when the key is absent.
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only provides layout parameters and the fragment
        // manager attaches the view.
        return inflater.inflate(R.layout.item_slider_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to run before initialization, which uses the banner field.
        Spork.bind(this);
        initialization();

    }

    @BindView(R.id.banner)
    RoundedImageView banner;
    Settings settings;

    private void initialization()
    {
        // Language "en" gives a left-to-right window, and any other value gives right-to-left.
        // This applies to the whole activity window, not only this banner.
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());
        if (settings.getLanguage().equals("en")){
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else{
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // A null or empty image path skips Picasso and shows the cover drawable directly.
        if (mSlider.getImage()!=null&& !mSlider.getImage().isEmpty()) {
            // NetworkPolicy.OFFLINE limits this request to Picasso's cache. On a cache miss
            // onError runs, and that starts the network attempt below.
            Picasso.with(getActivity())
                    .load(Constants.APP_BASE_IMAGE_URL + mSlider.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(banner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            // The second request sets no network policy, so it may download the
                            // image. The cover placeholder shows while it loads.
                            if (mSlider.getImage()!=null&& !mSlider.getImage().isEmpty()) {
                                Picasso.with(getActivity())
                                        .load(Constants.APP_BASE_IMAGE_URL + mSlider.getImage())
                                        .placeholder(R.drawable.cover)
                                        .into(banner, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // Both the cache attempt and the network attempt
                                                // failed, so the cover drawable is left in place.
                                                banner.setImageResource(R.drawable.cover);
                                            }
                                        });
                            }
                        }
                    });
        }else{
            banner.setImageResource(R.drawable.cover);
        }


        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The id is sent as a String through concatenation under "news_id".
                intent.putExtra("news_id",""+mSlider.getId());
                startActivity(intent);
            }
        });

    }
}
