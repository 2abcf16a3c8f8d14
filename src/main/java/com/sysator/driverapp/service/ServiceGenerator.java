/*
 * Builds Retrofit service proxies that use Gson conversion and a 60-second connect timeout.
 * createService uses a plain client, while the tokenized variants read the stored user token and
 * add Authorization and, when present, PartyId headers to every request. The token is captured
 * when the client is built, so a service created before a login or token change keeps sending the
 * old values.
 */
package com.sysator.driverapp.service;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.service.authentication.UserToken;
import com.sysator.driverapp.service.storage.StorageService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.Validate;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Default base URL, used whenever the driverapp.apiBaseUrl system property is unset.
     */
    public static final String API_BASE_URL = "https://driver-api.example/";

    /**
     * One builder is shared by all create methods. Each call sets its own client and base URL
     * (system property driverapp.apiBaseUrl, default API_BASE_URL) and then builds, so the
     * resulting Retrofit uses that call's client with the common Gson converter.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    /**
     * Applies only to connecting; read and write timeouts keep OkHttp's defaults.
     */
    private static final long TIMEOUT_SECONDS = 60;

    /**
     * No authentication headers are added, so this is for endpoints that need no login.
     */
    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = getSimpleHttpClient();
        Retrofit retrofit = builder.baseUrl(System.getProperty("driverapp.apiBaseUrl", API_BASE_URL)).client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Uses the application context to reach the stored token.
     */
    public static <S> S createServiceTokenized(Class<S> serviceClass) {
        Validate.notNull(serviceClass, "serviceClass is undefined");
        OkHttpClient client = getTokenizedHttpClient(PapAppDriverApp.getAppContext());
        Retrofit retrofit = builder.baseUrl(System.getProperty("driverapp.apiBaseUrl", API_BASE_URL)).client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Same as above but reads the token through the given context.
     */
    public static <S> S createServiceTokenized(Class<S> serviceClass, Context context) {
        Validate.notNull(serviceClass, "serviceClass is undefined");
        OkHttpClient client = getTokenizedHttpClient(context);
        Retrofit retrofit = builder.baseUrl(System.getProperty("driverapp.apiBaseUrl", API_BASE_URL)).client(client).build();
        return retrofit.create(serviceClass);
    }

    private static OkHttpClient getSimpleHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Fails immediately if no user token has been stored.
     */
    public static OkHttpClient getTokenizedHttpClient(Context context) {
        Validate.notNull(context, "context is undefined");
        final UserToken userToken = StorageService.getUserToken(context);
        Validate.notNull(userToken, "userToken is undefined");

        // Stays null when the token has no party id, which leaves out the PartyId header.
        String partyId = null;
        if (userToken.getPartyId() != null) {
            partyId = userToken.getPartyId().toString();
        }
        return getTokenizedHttpClient(userToken.getToken(), partyId);
    }

    /**
     * Every request sent through this client gets the token header, and the party id header
     * when a party id is known.
     */
    private static OkHttpClient getTokenizedHttpClient(final String token, final String partyId) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();

                        Request.Builder requestBuilder = original.newBuilder()
                                .header("Authorization", token);
                        if (partyId != null) {
                            requestBuilder.header("PartyId", partyId);
                        }
                        // Rebuilds with the original method and body unchanged, so only the
                        // headers differ.
                        Request request = requestBuilder
                                .method(original.method(), original.body())
                                .build();

                        // Hands the modified request to the rest of the chain and returns its
                        // response unchanged.
                        return chain.proceed(request);
                    }
                })
                .build();
    }
}
