package com.mirivex.groupchat.ui.activities.photo.mvvm

import androidx.lifecycle.MutableLiveData

import com.mirivex.groupchat.api.PhotosApi
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.PhotosResponse
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.photo.model.FileAttachment
import com.mirivex.groupchat.utilities.NetworkResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

import timber.log.Timber

import javax.inject.Inject

class FilesRepository @Inject internal constructor() {

    @Inject
    lateinit var retrofit: Retrofit

    private val photosLiveData = MutableLiveData<PhotosResponse>()

    fun observePhotos() = photosLiveData

    fun getPhotos(params: HashMap<String, String>) {


        val requestObservable = retrofit.create(PhotosApi::class.java)
                .pullPhotosFeed(params)
                // Notice: here we have changed the threads we want the work on, which is the
                // response to subscribing, and observing on the main UI thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())


        // Photos are written to GroupDB before the LiveData changes, so an observer that reads the
        // database already finds them. setValue is allowed here because results are observed on
        // the main thread. On error the value becomes null, so observers must handle null.
        requestObservable.subscribe( { photoResponse ->  GroupDB.getInstance().addPhotos(photoResponse.photos)
            photosLiveData.value = photoResponse
        }, { e->
            photosLiveData.value = null
        },  { Timber.d("Photos Pulled") } )


    }


    /**
     * Each call creates and returns its own LiveData, so observers must watch the returned
     * instance. A failed request delivers null.
     */
    fun fetchFiles(map: Map<String, String>): MutableLiveData<FileAttachment> {
        val listFiles = MutableLiveData<FileAttachment>()

        val requestObservable = retrofit.create(PhotosApi::class.java)
                .pullFilesFeed(map)
                // Notice: here we have changed the threads we want the work on, which is the
                // response to subscribing, and observing on the main UI thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())


        requestObservable.subscribe( {
            listFiles.postValue(it) } ,
                                     {

                                         listFiles.postValue(null)
                                         Timber.e(it)
                                     } )

        return listFiles
    }




    private val _deletePhotoLiveData = MutableLiveData<NetworkResult<Group>>()
    val deletePhotoLiveData:MutableLiveData<NetworkResult<Group>>
        get() = _deletePhotoLiveData

    /**
     * This runs from a Dispatchers.IO coroutine, so every update uses postValue; setValue would
     * throw off the main thread. Loading is posted first, so observers see it before any result.
     */
    fun deletePhotos(map:HashMap<String, String>){
        _deletePhotoLiveData.postValue(NetworkResult.Loading())

        // The catch only covers failures while building or subscribing. Request errors arrive
        // through the onError handler as NetworkResult.Error.
        try {
            val requestObservable = retrofit.create(PhotosApi::class.java)
                .deletePhotos(map)
                // Notice: here we have changed the threads we want the work on, which is the
                // response to subscribing, and observing on the main UI thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

            requestObservable.subscribe( {
                _deletePhotoLiveData.postValue(NetworkResult.Success(it)) } ,
                {_deletePhotoLiveData.postValue(NetworkResult.Error(it.message))  })


        }catch (e:Exception){
            _deletePhotoLiveData.postValue(NetworkResult.Error(e.message))
        }
    }

}
