/*
 * Lists the branches of the parent gym stored in settings as a two-column grid and passes the
 * chosen branch, or the parent gym itself, on to LoginActivity. onCreate fills the parent header
 * first. initialization then wires the adapter before the first load, because the load callback
 * notifies that adapter. gymArrayList is shared by the activity and GymAdapter: loads append to
 * it, and both refresh and the search close button clear it first. Tapping a branch saves it to
 * settings and unlocks the continue button. Either choice starts LoginActivity and finishes this
 * screen.
 */
package com.elbedor.ui.activities.gym;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.GymResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.adapters.gym.GymAdapter;
import com.elbedor.ui.interfaces.OnGymClickListener;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_branches_list)
public class GymBranchesListActivity extends AppActivity {




    GymAdapter gymAdapter;
    /**
     * The same list instance the adapter reads. It is changed in place and then announced with
     * notifyDataSetChanged; it is never replaced.
     */
    ArrayList<Setting> gymArrayList = new ArrayList<>();
    Subscription subscription;
    int x=0;
    String keyword ="";
    Setting gym_selected;
    /**
     * Set together with gym_selected by a branch tap; the continue button acts only when this is
     * true.
     */
    boolean isSelected = false;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.button_continue_lay)
    CardView button_continue_lay;


    @BindView(R.id.gym_image)
    RoundedImageView gym_image ;
    @BindView(R.id.gym_text)
    TextView gym_text ;
    @BindView(R.id.welcome_text)
    TextView welcome_text;
    @BindView(R.id.welcome_text2)
    TextView welcome_text2;

    /**
     * The parent gym from settings, or null when settings holds none with a nonzero id.
     */
    Setting gym;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        gym_text.setVisibility(View.VISIBLE);



        // A parent whose id is 0 counts as absent. The header then keeps its layout defaults and
        // gym stays null.
        if(settings.getGymParent() != null && settings.getGymParent().getId() != 0) {
            gym = settings.getGymParent();
            welcome_text2.setText(getResources().getString(R.string.after_select_branch));


            if(gym != null){
                gym_text.setText(gym.getName());
                if (gym != null && gym.getImage() != null && !gym.getImage().isEmpty()) {
                    // The first attempt reads only Picasso's cache (OFFLINE). On a miss the error
                    // callback retries from the network, and a second failure shows logo2. A gym
                    // with no image name goes straight to logo2.
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gym.getImage()).networkPolicy(NetworkPolicy.OFFLINE).into(gym_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (settings.getGymParent() != null && gym.getImage() != null && !gym.getImage().isEmpty()) {
                                Picasso.with(GymBranchesListActivity.this).load(Constants.APP_BASE_IMAGE_URL + gym.getImage()).into(gym_image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        gym_image.setImageResource(R.drawable.logo2);

                                    }
                                });
                            }

                        }
                    });
                } else {
                    gym_image.setImageResource(R.drawable.logo2);
                }
            }



        }


        // Two font tags give the "choose" and "your branch" strings different colours within one
        // heading.
        welcome_text.setText(Html.fromHtml("<font color='#34495E'>" + getResources().getString(R.string.choose)+ "</font> <font color='#d78129'>" + getResources().getString(R.string.your_branch) + "</font>"));


        initialization();


    }

    private void initialization() {

        // setUp must come before getGymList, because onNext calls gymAdapter.notifyDataSetChanged
        // on the adapter that setUp creates.
        setUp();

        getGymList();


        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because onNext appends to it. With three branches, a
                // refresh without clearing would show six.
                gymArrayList.clear();
                // The grid stays hidden until onNext decides its visibility. If the request fails,
                // it stays hidden.
                recyclerview.setVisibility(View.GONE);
                getGymList();

            }
        });



        // Ties the search view to this activity's searchable configuration and lets it span the
        // full width, expanded from the start.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.search_branch));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String newText) {
                return true;
            }
            @Override
            public boolean onQueryTextChange(final String newText) {

                keyword = newText;

                // an empty query is reported as handled
                return newText.length() <= 0;
            }
        });

        // The close button, magnifier and text field are inner views of the appcompat SearchView,
        // looked up by its ids so they can be tinted.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        ImageView mSearchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color_secondary));
        mSearchIcon.setColorFilter(getResources().getColor(R.color.title_text_color_secondary));
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setHintTextColor(getResources().getColor(R.color.title_text_color_secondary));
        txtSearch.setTextColor(getResources().getColor(R.color.title_text_color_secondary));
        // Set on click listener
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the query does not start a load by itself, so the list is emptied and
                // reloaded in full here.
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.search_branch));

                gymArrayList.clear();
                gymAdapter.notifyDataSetChanged();
                getGymList();
            }
        });


    }



    /**
     * Without a parent gym in settings nothing is requested, because its id feeds both the hash
     * and the request.
     */
    private void getGymList() {
        // The spinner starts before the parent check, so both the early return and the callbacks
        // have to stop it.
        swipeRefreshLayout.setRefreshing(true);
        if (settings.getGymParent() == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The parent id feeds both the hash and the branch request, along with the language field.
        subscription = WebService.getInstance().getRouter()
                .getGymBranchesList(Tools.md5(settings.getGymParent().getId()), settings.getGymParent().getId() ,language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GymResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        Tools.errorMessage(e);
                    }

                    @Override
                    public void onNext(GymResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Results are appended to whatever the list already holds, and the grid is
                        // shown only when the list is non-empty.
                        gymArrayList.addAll(response.getResponse());
                        gymAdapter.notifyDataSetChanged();
                        if (gymArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }

                    }
                });


    }

    private void setUp() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        // A tap records the item, marks a gym as selected in settings and stores the item as the
        // gym setting. It also highlights the tile in the adapter and recolours the continue card.
        gymAdapter = new GymAdapter(gymArrayList, this, new OnGymClickListener() {
            @Override
            public void onItemClick(Setting item, int position) {
                gym_selected = item;
                settings.setGymSelected(true);
                gymAdapter.setSelectedIndex(position);
                gymAdapter.notifyDataSetChanged();
                settings.setGymSetting(item);
                button_continue_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
                isSelected= true;
            }
        });
        recyclerview.setAdapter(gymAdapter);


    }

    @BindClick(R.id.button_continue_lay)
    private void button_continue() {
        // Continue passes the tapped branch as the "setting" extra and finishes this screen, so
        // going back does not return here. Without a tap it only shows the selectYourGym snack.
        if(isSelected==true)
        {
            Intent intent = new Intent(GymBranchesListActivity.this, LoginActivity.class);
            intent.putExtra("setting",gym_selected);
            startActivity(intent);
            finish();
        }
        else
        {
            snack(getResources().getString(R.string.selectYourGym));
        }






    }

    @BindClick(R.id.gym_lay)
    private void gym_lay() {
        // Choosing the parent header stores gym as the gym setting and opens the login screen
        // without any branch tap. gym is the value read in onCreate.
        settings.setGymSetting(gym);
        Intent intent = new Intent(GymBranchesListActivity.this, LoginActivity.class);
        intent.putExtra("setting",gym);
        startActivity(intent);
        finish();






    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest branch load so its callback does not touch views of this destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Leaves without setting any result.
        finish();
    }


}
