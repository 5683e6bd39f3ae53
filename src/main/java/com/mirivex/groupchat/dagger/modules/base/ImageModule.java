package com.mirivex.groupchat.dagger.modules.base;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirivex.groupchat.utilities.ImageRequester;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Image loading objects built on the app's OkHttpClient.
 */
@Module
public class ImageModule {

    /**
     * A new Picasso each time; it is not installed as Picasso's singleton.
     */
    @Provides
    static Picasso provideDefaultPicasso(Context context, OkHttpClient client) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .build();
    }

    @Provides
    ImageRequester provideImageRequester(Picasso picasso) {
        return new ImageRequester(picasso);
    }
}
