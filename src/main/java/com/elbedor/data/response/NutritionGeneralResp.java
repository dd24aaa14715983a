package com.elbedor.data.response;

import com.elbedor.data.model.Plans;

import java.util.ArrayList;

/**
 * The payload of NutritionGeneralResponse: nutrition plans.
 */
public class NutritionGeneralResp {
    private ArrayList<Plans> data;

    public ArrayList<Plans> getData() {
        return data;
    }
}
