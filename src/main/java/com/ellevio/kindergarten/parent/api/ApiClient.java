/*
 * Builds the single ApiService lazily on the first call and returns the same instance afterwards;
 * synchronized stops two threads from building it twice.
 */
package com.ellevio.kindergarten.parent.api;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.util.UserManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端：服务器地址取自 R.string.server_url，每个请求带上保存的 access_token
 */
public class ApiClient {

    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            // The interceptor reads the stored token on every request rather than once at build
            // time, so a changed value applies from the next call on. The header goes on every
            // request, downloadFile included.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("authorization", UserManager.getString("access_token", ""))
                            .build()))
                    .build();
            // ParentApplication.onCreate must already have run, because the URL comes from its
            // context. A relative path such as parent/Login/login resolves to server_url +
            // /v1/parent/Login/login, and Retrofit needs the trailing slash.
            service = new Retrofit.Builder()
                    .baseUrl(ParentApplication.getContext().getString(R.string.server_url) + "/v1/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
