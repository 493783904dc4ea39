/*
 * Holds one licensee marker's details as a plain mutable object: eight display strings plus a
 * latitude and longitude pair. It is built either through the full constructor or through the
 * empty constructor and setters. CustomInfoWindowGoogleMap reads it back from a marker's tag and
 * shows the strings.
 */
package com.QuareTo.LTSWB.LicenseeGPSMapping;

public class InfoWindowData {
    /**
     * The strings go unchanged into TextView.setText. licShop is handed to Picasso.load as the
     * image source, so it must be a form that Picasso can load.
     */
    private String licName, licShop, licId, licCat, licEstName, licDist, licPS, licArea;
    /**
     * The coordinates are boxed Doubles, so they stay null when the object comes from the empty
     * constructor and the setters are not called.
     */
    private Double licLati, licLongi;

    public InfoWindowData() {
    }

    /**
     * The argument order is eight strings in field order, then latitude and longitude. Swapping
     * two strings still compiles but shows the text under the wrong label.
     */
    public InfoWindowData(String licName, String licShop, String licId, String licCat, String licEstName, String licDist, String licPS, String licArea, Double licLati, Double licLongi) {
        this.licName = licName;
        this.licShop = licShop;
        this.licId = licId;
        this.licCat = licCat;
        this.licEstName = licEstName;
        this.licDist = licDist;
        this.licPS = licPS;
        this.licArea = licArea;
        this.licLati = licLati;
        this.licLongi = licLongi;
    }

    public String getLicArea() {
        return licArea;
    }

    public String getLicCat() {
        return licCat;
    }

    public String getLicDist() {
        return licDist;
    }

    public String getLicEstName() {
        return licEstName;
    }

    public String getLicId() {
        return licId;
    }

    public Double getLicLati() {
        return licLati;
    }

    public Double getLicLongi() {
        return licLongi;
    }

    public String getLicName() {
        return licName;
    }

    public String getLicPS() {
        return licPS;
    }

    public String getLicShop() {
        return licShop;
    }

    public void setLicArea(String licArea) {
        this.licArea = licArea;
    }

    public void setLicCat(String licCat) {
        this.licCat = licCat;
    }

    public void setLicDist(String licDist) {
        this.licDist = licDist;
    }

    public void setLicEstName(String licEstName) {
        this.licEstName = licEstName;
    }

    public void setLicId(String licId) {
        this.licId = licId;
    }

    public void setLicLati(Double licLati) {
        this.licLati = licLati;
    }

    public void setLicLongi(Double licLongi) {
        this.licLongi = licLongi;
    }

    public void setLicName(String licName) {
        this.licName = licName;
    }

    public void setLicPS(String licPS) {
        this.licPS = licPS;
    }

    public void setLicShop(String licShop) {
        this.licShop = licShop;
    }
}
