/*
 * One bean serves two row shapes in the finance lists. An expense uses name, amount, date, note
 * and to_Whom, while a revenue row uses the member, plan, staff, payment and period fields; the
 * fields of the other shape stay null.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * An expense or a revenue (membership payment) row of the finance lists.
 */
public class Expense implements Serializable {
    private String name;
    private String amount;
    private String date;
    private String note;
    /**
     * The capital W belongs to the field name and so to its key under Gson's default naming;
     * changing the case stops it from being read.
     */
    private String to_Whom;
    private String member_name;
    private String membership_type;
    private String trainer_name;
    private String sales_name;
    /**
     * Amounts and dates are text exactly as sent; parse them before any sum or comparison.
     */
    private String paid_amount;
    private String payment_date;
    private String start_date;
    private String end_date;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public String getTo_Whom() {
        return to_Whom;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMembership_type() {
        return membership_type;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public String getSales_name() {
        return sales_name;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
