/*
 * Plain record of fourteen String fields. RestApi's basvurugetir, dusenkupebasvurugetir, kayit,
 * update and basvuruSil calls are typed with it, and the form fields those calls send use its
 * field names. Each field is public and also has a getter and setter that read or assign it
 * directly, so both routes give the same value. Nothing is validated, parsed or defaulted, and a
 * field stays null until it is set or filled from a reply.
 */
package com.torvimex.bolutarim.Models;

public class BuzagiModel {
    /**
     * Only buzagikayitguncelleme, dusenkupekayitguncelleme and basvuruSil send an id;
     * yenikupekayit and dusenkupekayit send none.
     */
    public String id;
    public String isletmeno;
    /**
     * Dates are kept as text, so any format check or date comparison has to happen outside this
     * class.
     */
    public String bildirimtarihi;
    public String dogumtarihi;
    public String kupeno;
    public String annekupeno;
    public String irk;
    public String cinsiyet;
    public String durum;
    public String talep;
    public String aciklama;
    /**
     * The image fields are plain Strings too, and nothing here decodes or checks them.
     */
    public String anneresim;
    public String buzagiresim;
    public String onayaciklama;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsletmeno() {
        return isletmeno;
    }

    public void setIsletmeno(String isletmeno) {
        this.isletmeno = isletmeno;
    }

    public String getBildirimtarihi() {
        return bildirimtarihi;
    }

    public void setBildirimtarihi(String bildirimtarihi) {
        this.bildirimtarihi = bildirimtarihi;
    }

    public String getDogumtarihi() {
        return dogumtarihi;
    }

    public void setDogumtarihi(String dogumtarihi) {
        this.dogumtarihi = dogumtarihi;
    }

    public String getKupeno() {
        return kupeno;
    }

    public void setKupeno(String kupeno) {
        this.kupeno = kupeno;
    }

    public String getAnnekupeno() {
        return annekupeno;
    }

    public void setAnnekupeno(String annekupeno) {
        this.annekupeno = annekupeno;
    }

    public String getIrk() {
        return irk;
    }

    public void setIrk(String irk) {
        this.irk = irk;
    }

    public String getCinsiyet() {
        return cinsiyet;
    }

    public void setCinsiyet(String cinsiyet) {
        this.cinsiyet = cinsiyet;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public String getTalep() {
        return talep;
    }

    public void setTalep(String talep) {
        this.talep = talep;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getAnneresim() {
        return anneresim;
    }

    public void setAnneresim(String anneresim) {
        this.anneresim = anneresim;
    }

    public String getBuzagiresim() {
        return buzagiresim;
    }

    public void setBuzagiresim(String buzagiresim) {
        this.buzagiresim = buzagiresim;
    }

    public String getOnayaciklama() {
        return onayaciklama;
    }

    public void setOnayaciklama(String onayaciklama) {
        this.onayaciklama = onayaciklama;
    }
}
