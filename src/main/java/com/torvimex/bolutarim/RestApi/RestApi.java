/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. ApiUtils.getRestApi builds the
 * implementation, and each method returns a Call that does nothing until its caller runs execute
 * or enqueue. Every method but logogetir posts form fields named after BuzagiModel or CiftciModel
 * fields and is typed with that model or a list of it, so a renamed model field must keep its form
 * name in step. Every path starts with a slash, so Retrofit resolves it from the host root of the
 * base URL and drops any path the base carries.
 */
package com.torvimex.bolutarim.RestApi;

import com.torvimex.bolutarim.Models.BuzagiModel;
import com.torvimex.bolutarim.Models.CiftciModel;
import com.torvimex.bolutarim.Models.LogoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RestApi {

    @FormUrlEncoded
    @POST("/bolutarim/ciftcigiris.php")
    Call<CiftciModel> giris(@Field("isletmesahibitc") String tc,
                            @Field("isletmeno") String isletme);

    /**
     * The only GET call takes no parameters and is typed with LogoModel.
     */
    @GET("/bolutarim/logogetir.php")
    Call<LogoModel> logogetir();


    @FormUrlEncoded
    @POST("/bolutarim/kupekayit.php")
    Call<BuzagiModel> yenikupekayit( @Field("isletmeno") String isletmeno,
                                  @Field("bildirimtarihi") String bildirimtarihi,
                                  @Field("dogumtarihi") String dogumtarihi,
                                  @Field("kupeno") String kupeno,
                                  @Field("annekupeno") String annekupeno,
                                  @Field("irk") String irk,
                                  @Field("cinsiyet") String cinsiyet,
                                  @Field("durum") String durum,
                                  @Field("talep") String talep,
                                  @Field("aciklama") String aciklama,
                                  @Field("anneresim") String anneresim,
                                  @Field("buzagiresim") String buzagiresim,
                                  @Field("onayaciklama") String onayaciklama);


    @FormUrlEncoded
    @POST("/bolutarim/basvurugetir.php")
    Call<List<BuzagiModel>> basvurugetir(@Field("isletmeno") String isletmeno);

    @FormUrlEncoded
    @POST("/bolutarim/isletmenobul.php")
    Call<CiftciModel> isletmenobul(@Field("isletmesahibitc") String isletmesahibitc,
                                   @Field("isletmesahibi") String isletmesahibi,
                                   @Field("yedek1") String yedek1);


    @FormUrlEncoded
    @POST("/bolutarim/adresdegistir.php")
    Call<CiftciModel> adresdegistir(@Field("SiraNo") String siraNo,
                                    @Field("isletmeadresi") String adres);

    @FormUrlEncoded
    @POST("/bolutarim/telnodegistir.php")
    Call<CiftciModel> telnodegistir(@Field("SiraNo") String siraNo,
                                    @Field("yedek1") String telefonNo);

    //Düşen Kupe Rest API

    @FormUrlEncoded
    @POST("/bolutarim/dusenkupekayit.php")
    Call<BuzagiModel> dusenkupekayit(@Field("isletmeno") String isletmeno,
                                     @Field("bildirimtarihi") String bildirimtarihi,
                                     @Field("kupeno") String kupeno,
                                     @Field("annekupeno") String annekupeno,
                                     @Field("irk") String irk,
                                     @Field("cinsiyet") String cinsiyet,
                                     @Field("durum") String durum,
                                     @Field("talep") String talep,
                                     @Field("aciklama") String aciklama,
                                     @Field("anneresim") String anneresim,
                                     @Field("buzagiresim") String buzagiresim,
                                     @Field("onayaciklama") String onayaciklama);

    /**
     * Same reply shape as basvurugetir, read from dusenkupebasvurugetir.php instead.
     */
    @FormUrlEncoded
    @POST("/bolutarim/dusenkupebasvurugetir.php")
    Call<List<BuzagiModel>> dusenkupebasvurugetir(@Field("isletmeno") String isletmeno);


    @FormUrlEncoded
    @POST("/bolutarim/buzagikayitguncelleme.php")
    Call<BuzagiModel> buzagikayitguncelleme(@Field("id") String id,
                                            @Field("isletmeno") String isletmeno,
                                            @Field("bildirimtarihi") String bildirimtarihi,
                                            @Field("dogumtarihi") String dogumtarihi,
                                            @Field("kupeno") String kupeno,
                                            @Field("annekupeno") String annekupeno,
                                            @Field("irk") String irk,
                                            @Field("cinsiyet") String cinsiyet,
                                            @Field("durum") String durum,
                                            @Field("talep") String talep,
                                            @Field("aciklama") String aciklama,
                                            @Field("anneresim") String anneresim,
                                            @Field("buzagiresim") String buzagiresim,
                                            @Field("onayaciklama") String onayaciklama);

    @FormUrlEncoded
    @POST("/bolutarim/dusenkupeguncelleme.php")
    Call<BuzagiModel> dusenkupekayitguncelleme(@Field("id") String id,
                                               @Field("isletmeno") String isletmeno,
                                               @Field("bildirimtarihi") String bildirimtarihi,
                                               @Field("kupeno") String kupeno,
                                               @Field("irk") String irk,
                                               @Field("cinsiyet") String cinsiyet,
                                               @Field("durum") String durum,
                                               @Field("talep") String talep,
                                               @Field("aciklama") String aciklama,
                                               @Field("anneresim") String anneresim,
                                               @Field("buzagiresim") String buzagiresim,
                                               @Field("onayaciklama") String onayaciklama);

    @FormUrlEncoded
    @POST("/android/basvurusil.php")
    Call<BuzagiModel> basvuruSil( @Field("id") String id);

}
