package com.dordevio.cashapp.http.client

import com.dordevio.cashapp.http.api.Api
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.HostConfig

/** The one Retrofit service of the app, built on first use against HostConfig's server. */
object RetrofitClient {

    /**
     * The service is built on the first read, so later changes to HostConfig's URL are not seen.
     */
    val API: Api by lazy {
        // Retrofit needs a base URL that ends in a slash, hence the added "/".
        Retrofit.Builder()
            .baseUrl(HostConfig.getBaseUrl() + "/")
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
