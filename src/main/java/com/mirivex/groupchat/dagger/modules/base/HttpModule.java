/*
 * Supplies two OkHttp interceptors. The unqualified Interceptor passes each request through
 * unchanged. The one qualified LOGGING sends log lines to Timber at debug level.
 */
package com.mirivex.groupchat.dagger.modules.base;

import com.mirivex.groupchat.mvp.SharedPrefsHelper;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@Module
public class HttpModule {
    /**
     * A single static instance serves every request for the unqualified Interceptor; it keeps no
     * state, so sharing it is harmless.
     */
    private static final NoOpInterceptor NOOP = new NoOpInterceptor();

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    @Provides
    Interceptor provideNetworkInterceptor() {
        return NOOP;
    }

    @Provides
    @Named("LOGGING")
    Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor =
            new HttpLoggingInterceptor(message -> Timber.d(message));
        // At level NONE the interceptor logs nothing. Raising the level is what makes requests
        // appear in Timber.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }


    private static class NoOpInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Forwards the request untouched and returns whatever response the rest of the chain
            // produces.
            return chain.proceed(chain.request());
        }
    }
}
