package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's ad revenue: its source, amount and currency.
 */
public class AdjustAdRevenue {

    private final String source;

    private Double revenue;

    private String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "source=" + source + " revenue=" + revenue + " " + currency;
    }
}
