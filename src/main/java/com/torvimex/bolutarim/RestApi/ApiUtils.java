package com.torvimex.bolutarim.RestApi;

public class ApiUtils {


    // -Dbolutarim.sunucu=http://127.0.0.1:PORT points the app at another backend (the stand-in in stubs/)
    public static final String BASE_URL = System.getProperty("bolutarim.sunucu", "http://203.0.113.10");

    public static RestApi getRestApi()
    {
        return RestApiClient.getClient(BASE_URL).create(RestApi.class);
    }
}
