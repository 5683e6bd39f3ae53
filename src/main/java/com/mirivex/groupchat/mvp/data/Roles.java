/*
 * Pairs a role name with a selection flag. The role is fixed at construction; only the selected
 * value changes afterwards, through setSelected.
 */
package com.mirivex.groupchat.mvp.data;

/**
 * A user role offered for selection, selected 1 or 0.
 */
public class Roles {
    private String role;
    private int selected;

    public Roles(String role, int selected) {
        this.role = role;
        this.selected = selected;
    }

    public Roles() {
    }

    public String getRole() {
        return role;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
