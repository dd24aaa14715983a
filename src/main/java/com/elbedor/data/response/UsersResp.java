package com.elbedor.data.response;

import com.elbedor.data.model.Customer;

import java.util.ArrayList;

/**
 * The payload of UsersResponse: one page of users, with their total count.
 */
public class UsersResp {
    private ArrayList<Customer> data;
    private int last_page;
    private int total;

    public ArrayList<Customer> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }
}
