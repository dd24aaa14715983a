/*
 * Draws two line charts, weight and BMI over time, from a ProgressResponse passed in the intent
 * under "progressResponse", and lets the user switch between them with two tab-like text views.
 * Both charts use the entry's list index as the x coordinate, label each index with that entry's
 * date and parse each y value from a string. Without the extra, initialization sets up only the
 * toolbar and no chart data is set.
 */
package com.elbedor.ui.activities.body;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.data.model.Progress;
import com.elbedor.data.response.ProgressResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@BindLayout(R.layout.activity_body_progress_chart)
public class ProgressChartActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.chart_weight)
    LineChartView chart_weight;
    @BindView(R.id.chart_bmi)
    LineChartView chart_bmi;
    @BindView(R.id.weight_tv)
    TextView weight_tv;
    @BindView(R.id.bmi_tv)
    TextView bmi_tv;
    /**
     * Read from the intent in initialization and read by both chart builders.
     */
    ProgressResponse progressResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        title.setText(getResources().getString(R.string.bodyProgress));

        // Removes the window background drawable.
        this.getWindow().setBackgroundDrawable(null);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Charts are built only when the extra exists; ProgressListActivity sends it only when
        // there is at least one entry.
        if (getIntent().getSerializableExtra("progressResponse") != null) {
            progressResponse = (ProgressResponse) getIntent().getSerializableExtra("progressResponse");
            setUpChartWeight();
            setUpChartBMI();
        }

    }

    /**
     * Each entry becomes one point: x is its index and y is its BMI string run through
     * Tools.convertStringFromArabic and parsed with Float.parseFloat, which throws
     * NumberFormatException on text it can't parse. Three entries give points at x = 0, 1 and 2.
     */
    private void setUpChartBMI() {
        List<PointValue> values = new ArrayList<PointValue>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        for (int k = 0; k < progressResponse.getResponse().size(); k++) {
            // Inserting at index k appends, because the list grows in the same order as k.
            axisValues.add(k, new AxisValue(k).setLabel(Tools.convertDateChart(progressResponse.getResponse().get(k).getCreated_at())));
        }
        for (int i = 0; i < progressResponse.getResponse().size(); ++i) {
            values.add(new PointValue(i, Float.parseFloat(Tools.convertStringFromArabic(progressResponse.getResponse().get(i).getBmi()))));
        }

        Line line = new Line(values).setColor(getResources().getColor(R.color.title_text_color_gray));
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setValues(axisValues);
        axisX.setTextSize(12);

        axisX.setName(getResources().getString(R.string.date));
        axisX.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setName(getResources().getString(R.string.bmiRate));
        axisY.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);

        chart_bmi.setLineChartData(data);

        // Copies the maximum viewport, computed once data is set, and applies it as both maximum
        // and current so the chart opens showing every point.
        final Viewport tempViewport = new Viewport(chart_bmi.getMaximumViewport());

        chart_bmi.setMaximumViewport(tempViewport);
        chart_bmi.setCurrentViewport(tempViewport);
    }

    /**
     * Same build as setUpChartBMI, but plotting each entry's weight with a weight axis name.
     */
    private void setUpChartWeight() {

        List<PointValue> values = new ArrayList<PointValue>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        for (int k = 0; k < progressResponse.getResponse().size(); k++) {
            axisValues.add(k, new AxisValue(k).setLabel(Tools.convertDateChart(progressResponse.getResponse().get(k).getCreated_at())));
        }
        for (int i = 0; i < progressResponse.getResponse().size(); ++i) {
            values.add(new PointValue(i, Float.parseFloat(Tools.convertStringFromArabic(progressResponse.getResponse().get(i).getWeight()))));
        }

        Line line = new Line(values).setColor(getResources().getColor(R.color.title_text_color_gray));
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setValues(axisValues);
        axisX.setTextSize(12);

        axisX.setName(getResources().getString(R.string.date));
        axisX.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();
        axisY.setName(getResources().getString(R.string.WeightRate));
        axisY.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);

        chart_weight.setLineChartData(data);

        final Viewport tempViewport = new Viewport(chart_weight.getMaximumViewport());

        chart_weight.setMaximumViewport(tempViewport);
        chart_weight.setCurrentViewport(tempViewport);
    }

    /**
     * Selects the weight tab: swaps backgrounds and text colours of the two tabs, shows the weight
     * chart and hides the BMI chart.
     */
    @BindClick({R.id.weight_tv})
    void weight_tv() {

        bmi_tv.setBackgroundResource(R.drawable.round_white_right);
        weight_tv.setBackgroundResource(R.drawable.round_appcolor_left);

        bmi_tv.setTextColor(getResources().getColor(R.color.back_color));
        weight_tv.setTextColor(getResources().getColor(R.color.white));

        chart_weight.setVisibility(View.VISIBLE);
        chart_bmi.setVisibility(View.GONE);
    }

    /**
     * Mirror of weight_tv: highlights the BMI tab and shows only the BMI chart.
     */
    @BindClick({R.id.bmi_tv})
    void bmi_tv() {

        bmi_tv.setBackgroundResource(R.drawable.round_appcolor_right);
        weight_tv.setBackgroundResource(R.drawable.round_white_left);

        bmi_tv.setTextColor(getResources().getColor(R.color.white));
        weight_tv.setTextColor(getResources().getColor(R.color.back_color));

        chart_weight.setVisibility(View.GONE);
        chart_bmi.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home arrow goes through onBackPressed, which just finishes.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes without setting a result, as this screen changes nothing.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
