/*
 * Fetches a customer's assessment records for the current gym and plots them as a single line
 * chart. initialization sets up the toolbar and reads the customer id, then getAssessmentsUsers
 * requests the records and appends them to assessmentArrayList. Only when at least one record
 * exists does setUpChartWeight2 configure the chart and build one point per record from that
 * record's first answer. Points follow list order, and each point's x value is the record's index.
 */
package com.elbedor.ui.activities.assessment.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.AssessmentResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_assessment_customer_chart)
public class AssessmentCustomerChartActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    /**
     * Stays null when the intent lacks the "customer_id" extra, and in that case it is passed as
     * null to the request.
     */
    String customer_id;

    @BindView(R.id.chart)
    LineChart chart;

    /**
     * Appended to and never cleared, so it holds exactly one response's data only because
     * getAssessmentsUsers runs once, from initialization.
     */
    ArrayList<AssessmentRecord> assessmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }


    /*----------------
   Private Function
   ----------------*/

    private void initialization() {
        title.setText(getResources().getString(R.string.assessment_chart));
        getWindow().setBackgroundDrawable(null);


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
        }

        getAssessmentsUsers();

    }

    private void getAssessmentsUsers() {
        // The request uses the customer bearer token, the Tools.md5 value of the gym id, the raw
        // gym id, the customer id and the language. Results are delivered on the main thread so
        // the chart can be built directly in onNext.
        WebService.getInstance().getRouter().getAssessmentsUsers(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                customer_id,
                language)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AssessmentResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        ErrorMessage errorMessage = Tools.errorMessage(error);

                        // A 503 resets login and gym selection and reopens the gym list; a 401
                        // logs out through Tools.logout; other errors are shown as a snackbar. In
                        // every error case the chart is left unconfigured.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(AssessmentCustomerChartActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(AssessmentCustomerChartActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), AssessmentCustomerChartActivity.this);
                        }
                    }

                    @Override
                    public void onNext(AssessmentResponse assessmentResponse) {
                        assessmentArrayList.addAll(assessmentResponse.getResponse().getData());

                        // An empty result draws nothing, which also keeps setUpChartWeight2 from
                        // indexing record 0 of an empty list.
                        if(assessmentArrayList.size()>0) {
                            setUpChartWeight2();
                        }

                    }
                });
    }

    private void setUpChartWeight2() {
        chart.getDescription().setEnabled(true);

        Description description=new Description();
        description.setTextSize(12);
        description.setTextColor(getResources().getColor(R.color.back_color));
        // The title uses the name of the first answer of the first record. The values below also
        // come from answer 0 of each record, so the chart shows that one field across records.
        description.setText(assessmentArrayList.get(0).getAnswers().get(0).getName()+" "+getResources().getString(R.string.assessment));
        chart.setDescription(description);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(true);

        chart.animateX(1500);



        // get the legend
        Legend l = chart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        // A 1-point transparent font hides the x labels, which would only show record indexes 0,
        // 1, 2 and so on.
        xAxis.setTextSize(1f);
        xAxis.setTextColor(getResources().getColor(R.color.transparent));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        ArrayList<Entry> yValues = new ArrayList<>();
        for(int i=0;i<assessmentArrayList.size();i++){
            // Each value string must parse as a float, so a blank or non-numeric answer throws
            // NumberFormatException on the main thread. For example, three records with values
            // "70", "68.5" and "67" give the points (0,70), (1,68.5) and (2,67).
            yValues.add(new Entry(i,Float.parseFloat(assessmentArrayList.get(i).getAnswers().get(0).getValue())));
        }

        // If the chart already has data, the first dataset is updated in place and both the data
        // and the chart are notified; otherwise a new styled dataset is built. Because the records
        // load only once, the else branch is the one taken when the chart is first shown.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(yValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The legend label is the same first-answer name used in the description.
            LineDataSet set1 = new LineDataSet(yValues, assessmentArrayList.get(0).getAnswers().get(0).getName());

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.title_text_color_gray));
            set1.setCircleColor(getResources().getColor(R.color.back_color));
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(6f);
            // The fill alpha and fill colour are set, but the fill is only drawn if filling is
            // turned on for the dataset, which this code does not do.
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(getResources().getColor(R.color.back_color));
            data.setValueTextSize(12f);

            // set data
            chart.setData(data);
        }
    }


    /*--------
     Toolbar
    --------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the add screen, which returns an "update"
        // extra.
        finish();
    }
}
