package com.torvimex.bolutarim.RestApi;

public class ApiUtils {


    public static final String BASE_URL = "http://203.0.113.10";

    public static RestApi getRestApi()
    {
        return RestApiClient.getClient(BASE_URL).create(RestApi.class);
    }
}
