package com.elbedor.data.model;

/**
 * A week day offered for selection: name is shown, value is sent.
 */
public class PlansDaySelect {
    private String name;
    private String value;
    private boolean selected;

    public PlansDaySelect(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
