/*
 * Holds five integer team counters with plain getters and setters and no other logic. Every
 * counter defaults to 0 until its setter is called, so a fresh instance reports zero for all five.
 */
package com.brivodor.brivodor.bean.my_team;

public class MyTeamNumBean {

    private int di_team_counts;
    private int in_di_team_counts;
    private int di_mcht_team_counts;
    private int in_di_mcht_team_counts;
    /**
     * Stored independently: nothing here sums the other four counters into it, so it matches any
     * such sum only if whoever sets the values makes it so.
     */
    private int di_total_counts;

    public int getDi_team_counts() {
        return di_team_counts;
    }

    public void setDi_team_counts(int di_team_counts) {
        this.di_team_counts = di_team_counts;
    }

    public int getIn_di_team_counts() {
        return in_di_team_counts;
    }

    public void setIn_di_team_counts(int in_di_team_counts) {
        this.in_di_team_counts = in_di_team_counts;
    }

    public int getDi_mcht_team_counts() {
        return di_mcht_team_counts;
    }

    public void setDi_mcht_team_counts(int di_mcht_team_counts) {
        this.di_mcht_team_counts = di_mcht_team_counts;
    }

    public int getIn_di_mcht_team_counts() {
        return in_di_mcht_team_counts;
    }

    public void setIn_di_mcht_team_counts(int in_di_mcht_team_counts) {
        this.in_di_mcht_team_counts = in_di_mcht_team_counts;
    }

    public int getDi_total_counts() {
        return di_total_counts;
    }

    public void setDi_total_counts(int di_total_counts) {
        this.di_total_counts = di_total_counts;
    }
}
