package com.mirivex.groupchat.mvp.data;

/**
 * A custom field of an event: a label and, once filled in, its value.
 */
public class EventCustomField {
    private String label;
    private String value;

    public EventCustomField() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
