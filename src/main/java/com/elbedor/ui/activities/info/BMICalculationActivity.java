/*
 * Computes body mass index from a height in centimetres and a weight. The user can press the
 * button or the enter key in the weight field to calculate. The result is shown to one decimal
 * place with a header and a description chosen from four ranges.
 */
package com.elbedor.ui.activities.info;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_info_bmi_calculation)
public class BMICalculationActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.height_et)
    EditText height_et;
    @BindView(R.id.weight_et)
    EditText weight_et;
    @BindView(R.id.bmi)
    TextView bmi;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.result_lay)
    View result_lay;

    /**
     * These hold the last raw inputs read by calculate().
     */
    String height, weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        this.title.setText(getResources().getString(R.string.BMI));

        // Only a key-down of enter or D-pad centre runs the calculation and consumes the key; any
        // other key returns false so the field keeps handling typing.
        weight_et.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    calculate();
                    return true;
                }
                return false;
            }
        });

    }

    @BindClick(R.id.button)
    private void calculate() {
        // Both fields are read fresh on every call, whether it comes from the button or the key
        // listener.
        height = height_et.getText().toString();
        weight = weight_et.getText().toString();

        String headerText = "";
        String descText = "";
        // An empty field in either box marks both boxes with the required error, and the previous
        // result panel stays as it was.
        if (!height.equals("") && !weight.equals("")) {
            // height is entered in centimetres
            double heightSquared = Tools.convertStringToDouble(height) * Tools.convertStringToDouble(height) / 10000;
            // With 70 kg this is 70 / 2.89 ≈ 24.22. If the height converts to zero, double
            // division gives infinity and the last branch is taken.
            double result = Tools.convertStringToDouble(weight) / heightSquared;
            // The ranges are: up to 19, above 19 up to 25, above 25 up to 30, and above 30; each
            // bound belongs to the lower range, so exactly 25.0 selects BMII2 and BMI2.
            if (result <= 19) {
                headerText = getResources().getString(R.string.BMII1);
                descText = getResources().getString(R.string.BMI1);
                headerText = getResources().getString(R.string.BMII1);
                descText = getResources().getString(R.string.BMI1);
            } else if (result > 19 && result <= 25) {
                headerText = getResources().getString(R.string.BMII2);
                descText = getResources().getString(R.string.BMI2);

                headerText = getResources().getString(R.string.BMII2);
                descText = getResources().getString(R.string.BMI2);
            } else if (result > 25 && result <= 30) {
                headerText = getResources().getString(R.string.BMII3);
                descText = getResources().getString(R.string.BMI3);

                headerText = getResources().getString(R.string.BMII3);
                descText = getResources().getString(R.string.BMI3);
            } else if (result > 30) {
                headerText = getResources().getString(R.string.BMII4);
                descText = getResources().getString(R.string.BMI4);

                headerText = getResources().getString(R.string.BMII4);
                descText = getResources().getString(R.string.BMI4);
            }
            // "%.1f" rounds to one decimal, so 24.22 is shown as "24.2" and falls in the second
            // range.
            bmi.setText("" + String.format("%.1f", result));
            header.setText("" + headerText);
            desc.setText("" + descText);


            // The result panel only becomes visible after a valid calculation and is never hidden
            // again by this screen.
            result_lay.setVisibility(View.VISIBLE);


        } else {
            height_et.setError(getResources().getString(R.string.error_field_required));
            weight_et.setError(getResources().getString(R.string.error_field_required));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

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

        // Only finishes the activity; the superclass back handling is not called.
        finish();

    }

}
