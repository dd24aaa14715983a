/*
 * Lets the user pick a country, and for type "1" a city in it, then returns the choice to the
 * calling activity as a result. getCountries fetches the list on a new thread and delivers it on
 * the main thread to setUpCountries, which builds the country adapter. A country click either
 * opens setUpCities or finishes with the result extras. The fields country_id, country_name, image
 * and currency_code are filled on the country click and read again by the city click, so a city
 * result carries the country chosen before it. isBack records which list is showing, and
 * onBackPressed uses it to step from cities back to countries before leaving.
 */
package com.elbedor.ui.activities.info;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.City;
import com.elbedor.data.model.Country;
import com.elbedor.data.response.CountriesResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.CityAdapter;
import com.elbedor.ui.adapters.CountryAdapter;
import com.elbedor.ui.interfaces.OnCityClickListener;
import com.elbedor.ui.interfaces.OnCountryClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_info_countries_city_list)
public class CountryCityActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview_country)
    RecyclerView recyclerview_country;

    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;

    ArrayList<Country> countries = new ArrayList<>();
    /**
     * Defaults to "1", which allows the city step. initialization replaces it only when the
     * launching intent carries a "type" extra, and any other value makes a country click finish at
     * once.
     */
    String type = "1";
    String code = "";
    String country_id = "";
    String country_name = "";
    String city_id;
    String city_name;
    String image = "";
    String currency_code = "";
    /**
     * True while the country list is showing. It is set false when the city list opens and back to
     * true when onBackPressed returns to the countries.
     */
    boolean isBack = true;
    Intent intent;

    CountryAdapter countryAdapter;
    CityAdapter cityAdapter;

    int level = 1;

    /**
     * Holds the latest getCountries request so that back and onDestroy can unsubscribe it. Each
     * refresh replaces it.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.countrySelect));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pull to refresh reruns the whole request. If it arrives while the city list is showing,
        // the new country adapter is set on the hidden country list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getCountries();
            }
        });

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        SearchManager searchManager = ( SearchManager ) getSystemService( Context.SEARCH_SERVICE );
        // Taking the searchable info from this component ties the view to this activity's search
        // configuration, and the maximum width lets it fill the toolbar.
        searchView.setSearchableInfo( searchManager.getSearchableInfo( getComponentName() ) );
        searchView.setMaxWidth( Integer.MAX_VALUE );
        searchView.setIconifiedByDefault( false );
        searchView.setQueryHint(getResources().getString(R.string.searchCountry));
        // Both callbacks send the query to whichever list is visible, so the same box filters
        // countries first and cities once they are shown. An adapter that is still null, before
        // the first response, is skipped.
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( final String query ) {

                if (recyclerview_country.getVisibility()==View.VISIBLE){

                    if (countryAdapter!=null)
                        countryAdapter.getFilter().filter(query);
                }
                else if (recyclerview_city.getVisibility()==View.VISIBLE){

                    if (cityAdapter!=null)
                        cityAdapter.getFilter().filter(query);
                }

                // Returning true marks the submit as handled, so the SearchView does not start its
                // own search intent.
                return true;
            }
            @Override
            public boolean onQueryTextChange( final String query ) {

                if (recyclerview_country.getVisibility()==View.VISIBLE){

                    if (countryAdapter!=null)
                        countryAdapter.getFilter().filter(query);
                }
                else if (recyclerview_city.getVisibility()==View.VISIBLE){

                    if (cityAdapter!=null)
                        cityAdapter.getFilter().filter(query);
                }

                // Returning false leaves the SearchView's default handling of text changes in
                // place, while filtering still runs on every keystroke.
                return false;
            }
        } );
        // The close button, search icon and text field are the SearchView's inner appcompat views.
        // They are looked up by id so they can be tinted with back_color.
        ImageView closeButton = ( ImageView ) searchView.findViewById( R.id.search_close_btn );
        ImageView magIcon= ( ImageView )searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.back_color));
        magIcon.setColorFilter(getResources().getColor(R.color.back_color));
        EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
        et.setHintTextColor(getResources().getColor(R.color.back_color));
        et.setTextColor(getResources().getColor(R.color.back_color));
        // Replaces the default close action. The query is cleared without submitting, the visible
        // list is filtered with an empty string to show every item again, and then hideInputType
        // is called.
        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                searchView.setQuery("", false);
                if (recyclerview_country.getVisibility()==View.VISIBLE){

                    if (countryAdapter!=null)
                        countryAdapter.getFilter().filter("");
                }
                else if (recyclerview_city.getVisibility()==View.VISIBLE){

                    if (cityAdapter!=null)
                        cityAdapter.getFilter().filter("");
                }
                hideInputType();
            }
        } );

        title.setText(getResources().getString(R.string.countrySelect));

        getCountries();
    }

    private void getCountries() {

        // The spinner is turned on here and turned off in every callback, so it stops on success,
        // on completion or on error.
        swipeRefreshLayout.setRefreshing(true);
        // The request key is the MD5 of the gym id from settings, sent with the current language.
        // The work runs on a new thread and the callbacks return on the main thread, which they
        // need because they touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getCountries(Tools.md5(settings.getGymSetting().getId()), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountriesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(final Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Only an IOException triggers showConnectionStatus(false). Any other
                        // error only stops the spinner.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                        } else if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(final CountriesResponse countryInfo) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing before adding replaces the list instead of appending to it, so
                        // repeated refreshes do not duplicate countries.
                        countries.clear();
                        countries.addAll(countryInfo.getResponse());
                        setUpCountries();
                    }
                });
    }

    private void setUpCountries() {

        // An empty response builds no adapter, so any adapter from an earlier load stays attached.
        if (countries.size()>0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            recyclerview_country.setLayoutManager(layoutManager);
            countryAdapter = new CountryAdapter(countries, this, new OnCountryClickListener() {
                @Override
                public void onCountry(Country c) {

                    intent = new Intent();

                    // These fields are stored before the branch because the city click reuses them
                    // when it builds its result.
                    country_id = c.getId()+"";
                    country_name = c.getName();
                    image = c.getImage();
                    currency_code = c.getCurrency();

                    // The city step opens only when the country has at least one city and type is
                    // "1". Otherwise the country is returned at once. For example, a country with
                    // 3 cities and type "2" finishes here with empty city fields.
                    if (c.getCities()!=null && c.getCities().size()>0 && type.equals("1")){
                        level = 2;
                        isBack = false;
                        setUpCities(c.getCities());
                    }
                    else {

                        intent = new Intent();

                        // Empty strings, not null, tell the caller that no city was chosen.
                        city_id = "";
                        city_name = "";

                        intent.putExtra("code", code+"" );
                        intent.putExtra("flag", image);
                        intent.putExtra("name", country_name);
                        intent.putExtra("currency_code", currency_code);
                        intent.putExtra("country_id", country_id);
                        intent.putExtra("city_id", city_id);
                        intent.putExtra("city_name", city_name);
                        intent.putExtra("update", "true");
                        // The "update" extra is "true" on a selection and "false" when the user
                        // backs out, so the caller can tell the two RESULT_OK results apart.
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            });
            recyclerview_country.setAdapter(countryAdapter);
        }
    }

    private void setUpCities(final ArrayList<City> cities) {

        title.setText(getResources().getString(R.string.selectCity));
        searchView.setQueryHint(getResources().getString(R.string.selectCity));

        // Switching which list is visible also switches which adapter the search callbacks filter.
        recyclerview_country.setVisibility(View.GONE);
        recyclerview_city.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview_city.setLayoutManager(layoutManager);
        // A new adapter is made on each country click, so the city list shows the cities of the
        // last country tapped.
        cityAdapter = new CityAdapter(cities, this, new OnCityClickListener() {
            @Override
            public void onItemClick(City c, int position) {

                // The result combines this city with the country fields stored by the country
                // click.
                city_id = c.getId()+"";
                city_name = c.getName();

                intent = new Intent();
                intent.putExtra("code", code+"" );
                intent.putExtra("flag",image);
                intent.putExtra("name", country_name);
                intent.putExtra("currency_code", currency_code);
                intent.putExtra("country_id", country_id);
                intent.putExtra("city_id", city_id);
                intent.putExtra("city_name", city_name);
                intent.putExtra("update", "true");
                setResult(RESULT_OK, intent);

                finish();
            }
        });
        recyclerview_city.setAdapter(cityAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up in the toolbar goes through onBackPressed, so from the city list it steps back to the
        // countries instead of closing.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The pending request is cancelled and the spinner is stopped on both paths, so a late
        // response cannot rebuild the list.
        if (subscription != null)
            subscription.unsubscribe();
        swipeRefreshLayout.setRefreshing(false);

        if (isBack) {
            // Leaving from the country list still reports RESULT_OK, with "update" set to "false"
            // and no selection extras.
            intent = new Intent();
            intent.putExtra("update", "false");
            setResult(RESULT_OK, intent);
            finish();
        }
        else {

            // From the city list, back restores the country list and its title. The country
            // adapter and its filter are left as they were.
            title.setText(getResources().getString(R.string.countrySelect));
            searchView.setQueryHint(getResources().getString(R.string.countrySelect));

            recyclerview_country.setVisibility(View.VISIBLE);
            recyclerview_city.setVisibility(View.GONE);
            isBack = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        // Unsubscribing keeps the callbacks from touching views after the activity is gone.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
