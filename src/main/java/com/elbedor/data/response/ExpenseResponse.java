package com.elbedor.data.response;

import com.elbedor.data.model.Expense;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of ExpenseResp: expenses or revenues with their count and total amount.
 */
public class ExpenseResponse implements Serializable {
    private ArrayList<Expense> data;
    private int total;
    private String total_amount;

    public ArrayList<Expense> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
