/*
 * Downloads a shared file through EventsApi, saves it under the app's external Downloads storage,
 * then passes a uri for it to the view. The network call and the byte copy run on the io
 * scheduler, while the view callbacks run on the main thread. Each subscription is held in one
 * CompositeDisposable that onStop clears and disposes. The view must be attached and context
 * injected before share is called.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;
import android.os.Environment;

import com.mirivex.groupchat.api.EventsApi;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.presenter.base.BasePresenter;
import com.mirivex.groupchat.mvp.view.IEventsView;
import com.mirivex.groupchat.utilities.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class EventsPresenter extends BasePresenter<IEventsView> {

    /**
     * Once onStop has disposed it, anything added later is disposed at once, so share calls made
     * after onStop never reach the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final EventsApi eventsApi;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    /**
     * Field-injected after construction and first read inside the map step on the io thread.
     */
    @Inject
    Context context;

    @Inject
    EventsPresenter(EventsApi eventsApi) {
        this.eventsApi = eventsApi;
    }

    /**
     * Streams the shared file into the app's Downloads/zalledor/pdf under fileName, then hands its uri to
     * the view. An existing file with that name is overwritten.
     */
    public void share(final String fileName, String path, Map<String, String> params){
        getView().showLoading();
        disposables.add(eventsApi.share(path, params)
                .map(responseBody -> {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    File vCardFile = null;

                    try {
                        // Copy buffer; a 10000-byte body is written in chunks of 4096, 4096 and
                        // 1808 bytes before read returns -1.
                        byte[] fileReader = new byte[4096];

                        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS); // a root the FileProvider shares
                        // The leading slash does not make the path absolute: File(parent, child)
                        // resolves the child under dir.
                        File myDir = new File(dir, "/zalledor/pdf/");
                        if (!myDir.exists()) {
                            myDir.mkdirs();
                        }

                        vCardFile = new File(myDir, fileName);

                        // May be -1 when the length is unknown; it only feeds the progress log.
                        long fileSize = responseBody.contentLength();
                        long fileSizeDownloaded = 0;

                        inputStream = responseBody.byteStream();
                        outputStream = new FileOutputStream(vCardFile);

                        while (true) {
                            int read = inputStream.read(fileReader);

                            if (read == -1) {
                                break;
                            }

                            outputStream.write(fileReader, 0, read);

                            fileSizeDownloaded += read;

                            Timber.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                        }

                        outputStream.flush();
                        // Reached only after the whole body is written and flushed; the finally
                        // block still closes both streams before the uri is emitted.
                        return FileUtils.getFileUri(context, vCardFile);
                    } catch (IOException e) {
                        // The IOException is printed, then control passes through the finally
                        // block and falls to the throw below, so the subscriber's error branch
                        // runs.
                        e.printStackTrace();

                    } finally {
                        // a failing close is only logged; the file uri is still returned
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }

                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only from the catch above; other exceptions leave the map directly
                    // and also end in the error branch.
                    throw new IOException("Download of " + fileName + " failed");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                    getView().bindData(file);
                    getView().hideLoading();
                }, e -> {
                    e.printStackTrace();;
                    getView().hideLoading();
                    getView().showError(e.getMessage());
                }));
    }

    public void onStop() {
        disposables.clear();
        disposables.dispose();
    }
}
