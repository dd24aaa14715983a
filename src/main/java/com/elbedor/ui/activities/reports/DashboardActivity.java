/*
 * Loads three gym reports from the web service and draws them as pie and bar charts on one
 * dashboard screen. onCreate binds the views, and initialization then styles the toolbar, loads
 * the fonts and starts three independent requests. Their responses arrive on the main thread in
 * any order. The reports response fills statisticsReports and draws the member-gender,
 * trainer-gender and cafeteria charts. The statistics response fills statistics and draws the
 * active/expired pie. The subscriptions response fills subscriptionsArrayList and either draws a
 * per-type bar chart or hides its card. The two statistics requests share error handling: 503
 * resets the session, 401 logs out, and any other error shows a snackbar.
 */
package com.elbedor.ui.activities.reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Statistics;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.data.response.StatisticsResponse;
import com.elbedor.data.response.SubscriptionResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.MyValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Dashboard And Members Report

@BindLayout(R.layout.activity_reports_piechart)
public class DashboardActivity extends AppActivity {

    /**
     * Set only by the getSettings response and read by setDataActiveUsers, so that chart can be
     * drawn only after the response has arrived.
     */
    Statistics statistics;
    /**
     * Set only by the getStatisticsReports response and read by both gender pie charts. Any code
     * that draws those charts earlier would read null.
     */
    Statistics statisticsReports;
    /**
     * Cleared and refilled on each subscriptions response. Position i in the list is both the
     * bar's x value and the index of its axis label.
     */
    ArrayList<Subscriptions> subscriptionsArrayList = new ArrayList<>();

    /**
     * The chart and view fields below are injected by Spork.bind from the
     * activity_reports_piechart layout. They are null until onCreate has bound them.
     */
    @BindView(R.id.chart_gender)
    PieChart chart_gender;
    @BindView(R.id.chart_gender_trainer)
    PieChart chart_gender_trainer;
    @BindView(R.id.chart_active_expired)
    PieChart chart_active_expired;
    @BindView(R.id.chart_cafeteria_sales)
    BarChart chart_cafeteria_sales;
    @BindView(R.id.chart_subscriptions_type)
    BarChart chart_subscriptions_type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subscriptions_type_card)
    CardView subscriptions_type_card;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Loaded once in initialization before any request starts, so every chart callback finds them
     * set.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;
    /**
     * Built fresh each time a chart is drawn and handed to that chart with setData. Both fields
     * stay null until their data has been built.
     */
    BarData barData_CafeteriaSales;
    BarData barData_Subscription;

    /**
     * Spork.bind must run before initialization, because initialization immediately uses toolbar
     * and title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(DashboardActivity.this);
        initialization();
    }

    /**
     * The fonts are created before the three requests are fired, because the response callbacks
     * style the charts with them. The requests run in parallel and nothing orders their replies.
     */
    private void initialization() {
        // Installing the toolbar as the action bar is what produces the home arrow handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.dashboard));

        tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // Each call subscribes and returns at once. The charts are drawn later, inside the
        // callbacks.
        getStatisticsReports();
        getSettings();
        getSubscriptions();
    }

    /**
     * Sends the bearer token, the MD5 hash of the selected gym id and the raw gym id. Work runs on
     * a new thread and results are observed on the main thread, because onNext and onError touch
     * views and start activities.
     */
    public void getStatisticsReports() {
        WebService.getInstance().getRouter().getStatisticsReports(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the stored login, the gym selection and the customer-login
                        // flag, then opens the gym list and finishes this screen, so the user must
                        // pick a gym again.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(DashboardActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            // A 401 hands the logout flow to Tools.logout instead of doing the
                            // local reset used for 503.
                            Tools.logout(DashboardActivity.this);
                        } else {
                            // Concatenating an empty string turns a null message into the text
                            // "null" rather than passing null to snack.
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse statisticResponse) {
                        // The field is replaced before setUp runs, because all three charts drawn
                        // by setUp are built from it or run beside it.
                        statisticsReports = statisticResponse.getResponse();
                        setUp();
                    }
                });
    }

    /**
     * Fetches the getStatistics endpoint, not settings. Its result feeds only the active/expired
     * pie. The error handling matches getStatisticsReports case for case.
     */
    public void getSettings() {
        WebService.getInstance().getRouter().getStatistics(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatisticsResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(DashboardActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(DashboardActivity.this);
                        } else {
                            snack(errorMessage.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(StatisticsResponse statisticResponse) {
                        // statistics must be assigned before setUpActiveUsers, because
                        // setDataActiveUsers reads it straight away.
                        statistics = statisticResponse.getResponse();
                        setUpActiveUsers();
                    }
                });
    }

    /**
     * Draws the three charts tied to the reports response. The cafeteria chart does not read
     * statisticsReports, yet it is still drawn only once that response has arrived.
     */
    private void setUp() {
        setUpGenderMembers();
        setUpGenderTrainers();
        setUpCafeteriaSales();
    }

    /**
     * Applies the donut styling to the member-gender pie, then fills it through setDataGender. The
     * trainer and active/expired methods repeat the same steps on their own charts.
     */
    private void setUpGenderMembers() {

        // Slices show raw counts rather than percentages. How each number is printed is left to
        // MyValueFormatter.
        chart_gender.setUsePercentValues(false);
        chart_gender.getDescription().setEnabled(false);
        chart_gender.setExtraOffsets(5, 10, 5, 5);

        chart_gender.setDragDecelerationFrictionCoef(0.95f);
        chart_gender.setCenterTextTypeface(tfLight);
        chart_gender.setCenterText("");
        chart_gender.setCenterTextSize(5);
        chart_gender.setCenterTextColor(R.color.title_text_color);

        chart_gender.setDrawHoleEnabled(true);
        chart_gender.setHoleColor(Color.WHITE);

        chart_gender.setTransparentCircleColor(Color.WHITE);
        chart_gender.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius. The hole covers 58 percent and the
        // translucent ring reaches 61 percent, leaving a ring 3 percent wide.
        chart_gender.setHoleRadius(58f);
        chart_gender.setTransparentCircleRadius(61f);

        chart_gender.setDrawCenterText(true);

        chart_gender.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart_gender.setRotationEnabled(true);
        chart_gender.setHighlightPerTapEnabled(true);

        // The slices grow in along Y over 1400 ms with ease-in-out timing.
        chart_gender.animateY(1400, Easing.EaseInOutQuad);

        // The legend sits centred below the pie, outside the drawing area. Entries are spaced 20
        // px apart horizontally.
        Legend l = chart_gender.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(14f);
        l.setXEntrySpace(20f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart_gender.setEntryLabelColor(Color.WHITE);
        chart_gender.setEntryLabelTypeface(tfRegular);
        chart_gender.setEntryLabelTextSize(12f);

        // This works as a toggle. On a fresh chart, rounded slices are off and the hole was just
        // enabled, so the value is !(false && true) = true and rounded slices get switched on. Had
        // rounded slices already been on with a hole, the value would be false and they would be
        // switched off.
        boolean isDrawHole = !(chart_gender.isDrawRoundedSlicesEnabled() && chart_gender.isDrawHoleEnabled());
        chart_gender.setDrawRoundedSlices(isDrawHole);

        // Rounded slices are drawn with a hole, so the hole is forced on whenever rounded slices
        // were just enabled.
        if (isDrawHole && !chart_gender.isDrawHoleEnabled()) {
            chart_gender.setDrawHoleEnabled(true);
        }
        // Slices painted under the hole are turned off whenever rounded slices were just enabled.
        if (isDrawHole && chart_gender.isDrawSlicesUnderHoleEnabled()) {
            chart_gender.setDrawSlicesUnderHole(false);
        }

        chart_gender.invalidate();

        // Data is attached only after styling, and it comes from statisticsReports, which
        // getStatisticsReports has already set.
        setDataGender();
    }

    /**
     * Builds one male slice and one female slice from the member counts in statisticsReports. If
     * both counts are zero, the pie has nothing to draw.
     */
    private void setDataGender() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        entries.add(new PieEntry(statisticsReports.getMembers_male(), getResources().getString(R.string.male),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        // This second entry takes the second colour in the list built below.
        entries.add(new PieEntry(statisticsReports.getMembers_female(), getResources().getString(R.string.female),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        // The data set label is empty, so the legend names each entry by its slice label.
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Icons are attached to each entry but turned off here. The icon offset below has no
        // effect while this stays false.
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A tapped slice moves 5 px outward from the centre.
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The chart library picks slice colours by entry index modulo list size. With two entries,
        // only the first two MATERIAL_COLORS ever appear, and the other palettes are reached only
        // by pies with more slices.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tfLight);
        // Replaces any earlier data, so a repeated response redraws the pie with no leftover
        // slices.
        chart_gender.setData(data);


        // undo all highlights
        chart_gender.highlightValues(null);

        // Forces a redraw so the new data shows without waiting for the next layout pass.
        chart_gender.invalidate();
    }

    /**
     * Same styling as the member-gender pie, applied to the trainer chart, followed by the trainer
     * data.
     */
    private void setUpGenderTrainers() {

        chart_gender_trainer.setUsePercentValues(false);
        chart_gender_trainer.getDescription().setEnabled(false);
        chart_gender_trainer.setExtraOffsets(5, 10, 5, 5);

        chart_gender_trainer.setDragDecelerationFrictionCoef(0.95f);
        chart_gender_trainer.setCenterTextTypeface(tfLight);
        chart_gender_trainer.setCenterText("");
        chart_gender_trainer.setCenterTextSize(5);
        chart_gender_trainer.setCenterTextColor(R.color.title_text_color);

        chart_gender_trainer.setDrawHoleEnabled(true);
        chart_gender_trainer.setHoleColor(Color.WHITE);

        chart_gender_trainer.setTransparentCircleColor(Color.WHITE);
        chart_gender_trainer.setTransparentCircleAlpha(110);

        chart_gender_trainer.setHoleRadius(58f);
        chart_gender_trainer.setTransparentCircleRadius(61f);

        chart_gender_trainer.setDrawCenterText(true);

        chart_gender_trainer.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart_gender_trainer.setRotationEnabled(true);
        chart_gender_trainer.setHighlightPerTapEnabled(true);

        chart_gender_trainer.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart_gender_trainer.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(14f);
        l.setXEntrySpace(20f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart_gender_trainer.setEntryLabelColor(Color.WHITE);
        chart_gender_trainer.setEntryLabelTypeface(tfRegular);
        chart_gender_trainer.setEntryLabelTextSize(12f);

        // The same rounded-slice toggle as in setUpGenderMembers. On a fresh chart it switches
        // rounded slices on.
        boolean isDrawHole = !(chart_gender_trainer.isDrawRoundedSlicesEnabled() && chart_gender_trainer.isDrawHoleEnabled());
        chart_gender_trainer.setDrawRoundedSlices(isDrawHole);

        if (isDrawHole && !chart_gender_trainer.isDrawHoleEnabled()) {
            chart_gender_trainer.setDrawHoleEnabled(true);
        }
        if (isDrawHole && chart_gender_trainer.isDrawSlicesUnderHoleEnabled()) {
            chart_gender_trainer.setDrawSlicesUnderHole(false);
        }

        chart_gender_trainer.invalidate();

        setDataGenderTrainers();
    }

    /**
     * Reads the trainer counts from statisticsReports, male first and female second, so the slice
     * colours match the member pie.
     */
    private void setDataGenderTrainers() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        entries.add(new PieEntry(statisticsReports.getTrainers_male(), getResources().getString(R.string.male),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        entries.add(new PieEntry(statisticsReports.getTrainers_female(), getResources().getString(R.string.female),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tfLight);
        chart_gender_trainer.setData(data);

        // undo all highlights
        chart_gender_trainer.highlightValues(null);

        chart_gender_trainer.invalidate();
    }

    /**
     * Styles the active/expired pie. Unlike the gender charts, it is triggered from getSettings
     * and depends on statistics rather than statisticsReports.
     */
    private void setUpActiveUsers() {
        chart_active_expired.setUsePercentValues(false);
        chart_active_expired.getDescription().setEnabled(false);
        chart_active_expired.setExtraOffsets(5, 10, 5, 5);

        chart_active_expired.setDragDecelerationFrictionCoef(0.95f);
        chart_active_expired.setCenterTextTypeface(tfLight);
        chart_active_expired.setCenterText("");
        chart_active_expired.setCenterTextSize(5);
        chart_active_expired.setCenterTextColor(R.color.title_text_color);

        chart_active_expired.setDrawHoleEnabled(true);
        chart_active_expired.setHoleColor(Color.WHITE);

        chart_active_expired.setTransparentCircleColor(Color.WHITE);
        chart_active_expired.setTransparentCircleAlpha(110);

        chart_active_expired.setHoleRadius(58f);
        chart_active_expired.setTransparentCircleRadius(61f);

        chart_active_expired.setDrawCenterText(true);

        chart_active_expired.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart_active_expired.setRotationEnabled(true);
        chart_active_expired.setHighlightPerTapEnabled(true);

        chart_active_expired.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart_active_expired.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(14f);
        l.setXEntrySpace(20f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart_active_expired.setEntryLabelColor(Color.WHITE);
        chart_active_expired.setEntryLabelTypeface(tfRegular);
        chart_active_expired.setEntryLabelTextSize(12f);

        // The same toggle as the gender charts: on a fresh chart, rounded slices are turned on and
        // the hole is kept.
        boolean isDrawHole = !(chart_active_expired.isDrawRoundedSlicesEnabled() && chart_active_expired.isDrawHoleEnabled());
        chart_active_expired.setDrawRoundedSlices(isDrawHole);

        if (isDrawHole && !chart_active_expired.isDrawHoleEnabled()) {
            chart_active_expired.setDrawHoleEnabled(true);
        }
        if (isDrawHole && chart_active_expired.isDrawSlicesUnderHoleEnabled()) {
            chart_active_expired.setDrawSlicesUnderHole(false);
        }

        chart_active_expired.invalidate();

        setDataActiveUsers();
    }

    /**
     * The active count comes first and the expired count second, taking the first and second
     * palette colours respectively.
     */
    private void setDataActiveUsers() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        entries.add(new PieEntry(statistics.getActive_users_count(), getResources().getString(R.string.active),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        entries.add(new PieEntry(statistics.getExpired_users_count(), getResources().getString(R.string.expired),
                getResources().getDrawable(R.drawable.mrb_star_border_icon_black_36dp)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tfLight);
        chart_active_expired.setData(data);

        // undo all highlights
        chart_active_expired.highlightValues(null);

        chart_active_expired.invalidate();
    }

    /**
     * The data is built first so that barData_CafeteriaSales exists when the value styling and
     * setData below use it.
     */
    private void setUpCafeteriaSales() {

        setDataCafeteriaSales();

        if (barData_CafeteriaSales != null) {
            barData_CafeteriaSales.setValueTypeface(tfLight);
            barData_CafeteriaSales.setValueTextColor(Color.BLACK);
        }

        chart_cafeteria_sales.getDescription().setEnabled(false);
        chart_cafeteria_sales.setDrawGridBackground(false);

        // The four labels follow the order of the bar x positions 0 to 3 created in
        // setDataCafeteriaSales, so reordering one list without the other mislabels the bars.
        CustomXAxisFormatter formatter = new CustomXAxisFormatter(new String[]{"Sports<br/>Equipment", "Drinks", "Supplements", "Food"});

        XAxis xAxis = chart_cafeteria_sales.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter);
        // Labels are turned 90 degrees so that long names fit under narrow bars.
        xAxis.setLabelRotationAngle(90f);
        xAxis.setTextSize(12f);
        // One label per bar, matching barCount in setDataCafeteriaSales.
        xAxis.setLabelCount(4);

        YAxis leftAxis = chart_cafeteria_sales.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        // Passing false lets the axis choose rounded steps near four labels instead of forcing
        // exactly four.
        leftAxis.setLabelCount(4, false);
        // Leaves 15 percent headroom above the tallest bar so its value text is not clipped.
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextSize(14f);

        YAxis rightAxis = chart_cafeteria_sales.getAxisRight();
        rightAxis.setTypeface(tfLight);
        rightAxis.setLabelCount(4, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextSize(14f);

        // setFitBars pads the x range by half a bar width on each side, so the first and last bars
        // are not cut off.
        chart_cafeteria_sales.setData(barData_CafeteriaSales);
        chart_cafeteria_sales.setFitBars(true);
        chart_cafeteria_sales.animateY(700);
        // The right axis was styled above but is hidden here, so only the left axis is drawn.
        chart_cafeteria_sales.getAxisRight().setEnabled(false);
    }

    /**
     * Builds four bars at x = 0, 1, 2 and 3, whose heights do not come from any server response.
     */
    private void setDataCafeteriaSales() {

        int barCount = 4;

        ArrayList<BarEntry> entries = new ArrayList<>();

        // random placeholder values between 30 and 100
        for (int i = 0; i < barCount; i++) {
            // For example, a Math.random() result of 0.5 gives 0.5 × 70 + 30 = 65. The upper
            // bound, 100, is never reached.
            entries.add(new BarEntry(i, (float) (Math.random() * 70) + 30f));
        }

        BarDataSet set = new BarDataSet(entries, "");
        // Colours are taken by bar index, so the four bars receive the first four MATERIAL_COLORS.
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        set.setBarShadowColor(Color.rgb(203, 203, 203));
        set.setValueTextSize(14f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        barData_CafeteriaSales = new BarData(dataSets);
        // With bars spaced 1 unit apart, a width of 0.6 leaves a gap of 0.4 between neighbours.
        barData_CafeteriaSales.setBarWidth(0.6f);
    }

    /**
     * Also sends the activity's language, unlike the statistics requests. A failure only reaches
     * the empty onError, which leaves the card and chart as they were.
     */
    private void getSubscriptions() {
        WebService.getInstance().getRouter().getSubscriptions(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SubscriptionResponse response) {
                        // Clearing first stops a repeated response from appending a second copy of
                        // every subscription.
                        subscriptionsArrayList.clear();
                        subscriptionsArrayList.addAll(response.getResponse());
                        // An empty result hides the whole card rather than drawing an empty chart.
                        if (subscriptionsArrayList.size() > 0) {
                            subscriptions_type_card.setVisibility(View.VISIBLE);
                            setUpSubscriptionsType();
                        } else {
                            subscriptions_type_card.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Expects a non-empty subscriptionsArrayList. Each subscription becomes one bar, whose height
     * is its user count.
     */
    private void setUpSubscriptionsType() {

        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < subscriptionsArrayList.size(); i++) {
            // Bar i sits at x = i, which is also the index used to look up its name in the label
            // array.
            entries.add(new BarEntry(i, subscriptionsArrayList.get(i).getUsers_count()));
        }

        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        set.setBarShadowColor(Color.rgb(203, 203, 203));
        set.setValueTextSize(14f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        barData_Subscription = new BarData(dataSets);
        barData_Subscription.setBarWidth(0.6f);

        if (barData_Subscription != null) {
            barData_Subscription.setValueTypeface(tfLight);
            barData_Subscription.setValueTextColor(Color.BLACK);
        }

        chart_subscriptions_type.getDescription().setEnabled(false);
        chart_subscriptions_type.setDrawGridBackground(false);

        // Names are copied in list order, so label i belongs to the bar at x = i.
        String[] names = new String[subscriptionsArrayList.size()];
        for (int i = 0; i < subscriptionsArrayList.size(); i++) {
            names[i] = subscriptionsArrayList.get(i).getName();
        }
        CustomXAxisFormatter formatter = new CustomXAxisFormatter(names);


        XAxis xAxis = chart_subscriptions_type.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter);
        xAxis.setLabelRotationAngle(90f);
        xAxis.setTextSize(12f);
        // One label per subscription. For example, three subscriptions produce labels at x = 0, 1
        // and 2.
        xAxis.setLabelCount(subscriptionsArrayList.size());

        YAxis leftAxis = chart_subscriptions_type.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        // The left axis aims for about six value steps, not forced exactly.
        leftAxis.setLabelCount(6, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextSize(14f);

        YAxis rightAxis = chart_subscriptions_type.getAxisRight();
        rightAxis.setTypeface(tfLight);
        // This setting has no visible effect, because the right axis is disabled at the end of the
        // method.
        rightAxis.setLabelCount(subscriptionsArrayList.size(), false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextSize(14f);

        chart_subscriptions_type.setData(barData_Subscription);
        chart_subscriptions_type.setFitBars(true);
        // The redraw comes before animateY, which replays the bars rising over 700 ms.
        chart_subscriptions_type.invalidate();
        chart_subscriptions_type.animateY(700);
        chart_subscriptions_type.getAxisRight().setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it uses the same slide transition
        // as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sets the slide-in/slide-out animation pair and then finishes the activity directly,
        // without calling the superclass back handling.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
        finish();
    }
}
