/*
 * Plain record that RestApi's giris, isletmenobul, adresdegistir and telnodegistir calls are typed
 * with; every field is public, has a matching getter and setter, and is never validated here.
 */
package com.torvimex.bolutarim.Models;

public class CiftciModel {
    public String isletmesahibitc;
    public String isletmeno;
    public String ilce;
    public String koy;
    public String isletmeadresi;
    public String isletmesahibi;
    /**
     * telnodegistir posts its telefonNo argument under this field's form name, yedek1.
     */
    public String yedek1;
    /**
     * SiraNo is an int here, but adresdegistir and telnodegistir take it as a String, so callers
     * must convert it; 42 becomes "42".
     */
    public int SiraNo;

    public int getSiraNo() {
        return SiraNo;
    }

    /**
     * The parameter is lower-case, so the plain assignment reaches the field without this.
     */
    public void setSiraNo(int siraNo) {
        SiraNo = siraNo;
    }

    public String getIsletmesahibitc() {
        return isletmesahibitc;
    }

    public void setIsletmesahibitc(String isletmesahibitc) {
        this.isletmesahibitc = isletmesahibitc;
    }

    public String getIsletmeno() {
        return isletmeno;
    }

    public void setIsletmeno(String isletmeno) {
        this.isletmeno = isletmeno;
    }

    public String getIlce() {
        return ilce;
    }

    public void setIlce(String ilce) {
        this.ilce = ilce;
    }

    public String getKoy() {
        return koy;
    }

    public void setKoy(String koy) {
        this.koy = koy;
    }

    public String getIsletmeadresi() {
        return isletmeadresi;
    }

    public void setIsletmeadresi(String isletmeadresi) {
        this.isletmeadresi = isletmeadresi;
    }

    public String getIsletmesahibi() {
        return isletmesahibi;
    }

    public void setIsletmesahibi(String isletmesahibi) {
        this.isletmesahibi = isletmesahibi;
    }

    public String getYedek1() {
        return yedek1;
    }

    public void setYedek1(String yedek1) {
        this.yedek1 = yedek1;
    }
}
