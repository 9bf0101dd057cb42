/*
 * Three-field record that RestApi.logogetir is typed with; unlike the other models its fields are
 * private, so code reads them only through these getters and setters.
 */
package com.torvimex.bolutarim.Models;

public class LogoModel {
    private String sayfalogorenkli;
    private String IlMudurlukAdi;
    private String yedek20;

    public String getIlMudurlukAdi() {
        return IlMudurlukAdi;
    }

    public void setIlMudurlukAdi(String ilMudurlukAdi) {
        IlMudurlukAdi = ilMudurlukAdi;
    }

    public String getSayfalogorenkli() {
        return sayfalogorenkli;
    }

    public void setSayfalogorenkli(String sayfalogorenkli) {
        this.sayfalogorenkli = sayfalogorenkli;
    }

    public String getYedek20() {
        return yedek20;
    }

    public void setYedek20(String yedek20) {
        this.yedek20 = yedek20;
    }
}
