package com.QuareTo.LTSWB.Chart;

/**
 * One bar of a monthly chart: the month's name and its amount.
 */
public class MonthData {

    private String month;
    private int salaries;

    public MonthData(String month, int salaries) {
        this.month = month;
        this.salaries = salaries;
    }

    public String getMonth() {
        return month;
    }

    public int getSalaries() {
        return salaries;
    }
}
