/*
 * Wraps the `EventsApi` endpoints, building the API from the injected `Retrofit` on every call,
 * and hands results to the UI in three ways. Many methods run an Rx chain that makes the request
 * on the IO scheduler and posts the outcome to a `LiveData`. Some of these post raw values or
 * null, and others post `NetworkResult` values that go from Loading to Success or Error.
 * `eventAttendeesResults` and `getAllEvents` are suspend functions that return a Kotlin `Result`.
 * `exportAttendeesList` also writes the response body to a file. `retrofit` and `context` must be
 * injected before any method is called.
 */
package com.mirivex.groupchat.mvvm.repository

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.mirivex.groupchat.api.EventsApi
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.NetworkResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

import timber.log.Timber

class EventsRepo @Inject constructor() {

    /**
     * Field-injected `lateinit`, so a call made before injection throws
     * `UninitializedPropertyAccessException`; the methods that wrap setup in try/catch turn that
     * into an Error or a log line.
     */
    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Used only by `exportAttendeesList`: it gives the app-specific Downloads directory, the
     * content resolver and the argument to `FileUtils.getFileUri`.
     */
    @Inject
    lateinit var context: Context

    /**
     * Shared by `createEvents` and `updateEvents`, so an observer cannot tell which call produced
     * a value; each posts null on failure.
     */
    private val groups = MutableLiveData<Group>()
    private val events = MutableLiveData<GroupEvents>()
    /**
     * Receives the Uri from `FileUtils.getFileUri` for the exported file, or null when the export
     * fails.
     */
    private val shareResult = MutableLiveData<Uri?>()
    /**
     * Fed only by `deleteEvents`; null means the request failed.
     */
    private val feedResult = MutableLiveData<FeedResult>()
    /**
     * Fed by `deleteSingleEvents`. The public property exposes this same mutable object, not a
     * read-only view, and the same holds for the other public result fields.
     */
    private val _deleteEvent = MutableLiveData<NetworkResult<FeedResult>>()
    val deleteEvent: MutableLiveData<NetworkResult<FeedResult>> = _deleteEvent
    private val _iCalEventSavedResult = MutableLiveData<NetworkResult<Group>>()
    val iCalEventSavedResult : MutableLiveData<NetworkResult<Group>> = _iCalEventSavedResult
    private val _allEventsResult = MutableLiveData<NetworkResult<GroupEvents>>()
    val allEventsResult: MutableLiveData<NetworkResult<GroupEvents>> = _allEventsResult
    private val _attendanceResult = MutableLiveData<NetworkResult<Group>>()
    val attendanceResult : MutableLiveData<NetworkResult<Group>> = _attendanceResult
    private val _updateICal = MutableLiveData<NetworkResult<Group>>()
    val updateICal : MutableLiveData<NetworkResult<Group>> = _updateICal

    /**
     * Each observe function returns the mutable `LiveData` itself.
     */
    fun observeGroup() = groups
    fun observeEvents() = events
    fun observeShareResult() = shareResult
    fun observeFeedResult() = feedResult


     fun getAttendeesEventList(map: Map<String, String>){
         val eventsApi = retrofit.create(EventsApi::class.java)
         // `subscribeOn(io)` puts the request on an IO thread whatever its position in the chain,
         // and `observeOn` moves the callbacks to the main thread.
         eventsApi.getAttendeesEventList(map)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe(
                 { attendees ->
                     events.postValue(attendees)
                 },
                 { error ->
                     events.postValue(null)
                     // Null is posted before logging, so observers see a failure as a cleared
                     // value rather than a stale list.
                     Timber.e(error)
                 },
                 {
                     // Completion only logs and leaves `events` unchanged.
                     Timber.i("Completed.")
                 }
             )

     }

     /**
      * The whole `map` block runs on the IO scheduler, so blocking file and resolver work stays
      * off the main thread. An existing file with the same `fileName` is overwritten, because
      * `FileOutputStream` truncates.
      */
     fun exportAttendeesList(fileName: String, map: Map<String, String>){
         val eventsApi = retrofit.create(EventsApi::class.java)
         eventsApi.exportEvents(map)
             .map { body ->
                 val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

                 try {
                     body.byteStream().use { inputStream ->
                     FileOutputStream(file).use { outputStream ->
                     val buffer = ByteArray(1024)

                     var bytesRead: Int
                     // `read` fills up to 1024 bytes per pass and returns -1 at end of stream. A
                     // 2500-byte body is copied as 1024, 1024 and 452 bytes.
                     while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                         outputStream.write(buffer, 0, bytesRead)
                     }

                     outputStream.flush()
                     outputStream.close()
                     inputStream.close()
                     }
                     }

                     // On Android 10 and later the file is also copied to a new entry in the
                     // shared MediaStore collection; shareResult still receives the Uri of the
                     // app-specific file.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                         // For Android 10+ Scoped Storage
                         val collection = MediaStore.Files.getContentUri("external_primary")
                         // The MIME type is always PDF, whatever extension `fileName` has.
                         val contentValues = ContentValues().apply {
                             put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                             put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                             put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                         }
                         // If `insert` or `openOutputStream` returns null, the MediaStore copy is
                         // skipped silently and the export still succeeds.
                         context.contentResolver.insert(collection, contentValues)?.let { entry ->
                             context.contentResolver.openOutputStream(entry)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                         }
                     }
                 } catch (e: IOException) {
                     // An IOException is printed and rethrown, so the error consumer posts null
                     // instead of a Uri.
                     e.printStackTrace()
                     throw e
                 }

                 // The value of the `map` block, which becomes the Uri posted to `shareResult`.
                 FileUtils.getFileUri(context, file)
             }
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe(
                 {
                     // Runs on the main thread, so `postValue` here only defers delivery to the
                     // next main-loop pass.
                     shareResult.postValue(it)
                 },
                 { error ->
                     shareResult.postValue(null)
                     Timber.e(error)
                 }
             )

     }

     /**
      * The try/catch covers only building the API and the chain. Request failures arrive in the
      * error consumer and post null to `feedResult`.
      */
     fun deleteEvents(map: HashMap<String,String>){
         try{
             val api = retrofit.create(EventsApi::class.java)
             api.deleteEvents(map)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe(
                     { result ->
                         feedResult.postValue(result)
                     },
                     { error ->
                         feedResult.postValue(null)
                         Timber.e(error)
                     }
                 )
         }catch (e : Exception){
             Timber.e(e)
         }
     }

     /**
      * Calls the same delete endpoint as `deleteEvents`, but reports through `_deleteEvent`.
      * Loading is posted first, before the request starts.
      */
     fun deleteSingleEvents(map: HashMap<String,String>){
         _deleteEvent.postValue(NetworkResult.Loading())
         try{
             val api = retrofit.create(EventsApi::class.java)
             api.deleteEvents(map)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe(
                     { result ->
                         _deleteEvent.postValue(NetworkResult.Success(result))
                     },
                     { error ->
                         _deleteEvent.postValue(NetworkResult.Error(error.message))
                         Timber.e(error)
                     }
                 )
         }catch (e : Exception){
             // Reached only by exceptions thrown while setting up the chain, for example when
             // `retrofit` is not yet injected.
             _deleteEvent.postValue(NetworkResult.Error(e.message))
         }
     }

     /**
      * Posts the created `Group` to `groups`, or null on error.
      */
     fun createEvents(map: HashMap<String, String>){
         val apiService = retrofit.create(EventsApi::class.java)
         apiService.createEvents(map)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe(
                 { result ->
                     groups.postValue(result)
                 },
                 { error ->
                     groups.postValue(null)
                     Timber.e(error)
                 }
             )
     }

     /**
      * Posts the updated `Group` to the same `groups` field as `createEvents`.
      */
     fun updateEvents(map: HashMap<String, String>){
         val apiService = retrofit.create(EventsApi::class.java)
         apiService.updateEvents(map)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe(
                 { result ->
                     groups.postValue(result)
                 },
                 { error ->
                     groups.postValue(null)
                     Timber.e(error)
                 }
             )
     }

    /**
     * Switches to `Dispatchers.IO` and never throws for request problems. Every outcome is folded
     * into the returned `Result`.
     */
    suspend fun eventAttendeesResults(map: ArrayMap<String, String>): Result<Attendees> {
        return withContext(Dispatchers.IO) {
            try {
                val apiService = retrofit.create(EventsApi::class.java)
                val response = apiService.eventAttendeesResults(map)

                // `isSuccessful` covers HTTP 2xx; a 2xx with no body is still treated as a failure
                // below.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        Result.success(body)
                    } else {
                        Result.failure(Exception("No data received"))
                    }
                } else {
                    // For a 404 whose message is "Not Found", this gives "API Error: 404 Not
                    // Found".
                    val errorMsg = "API Error: ${response.code()} ${response.message()}"
                    Result.failure(Exception(errorMsg))
                }

            } catch (e: Exception) {
                // Network errors and body conversion errors thrown by the call end up here as a
                // failed `Result`.
                Result.failure(e)
            }
        }
    }

    /**
     * Loading is posted on the caller's thread before the request is made.
     */
    fun iCalEventsSaved(map: ArrayMap<String, String>){
        _iCalEventSavedResult.postValue(NetworkResult.Loading())
        try{
            val apiService = retrofit.create(EventsApi::class.java)
            apiService.iCalEventsSaved(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // Success is posted from a coroutine in a new IO-dispatched scope.
                            // `postValue` accepts any thread, so observers still get it on the
                            // main thread.
                            _iCalEventSavedResult.postValue(NetworkResult.Success(result))
                        }
                    },
                    { error ->
                        _iCalEventSavedResult.postValue(NetworkResult.Error(error.message))
                        Timber.e(error)
                    }
                )
        }catch (e : Exception){
            _iCalEventSavedResult.postValue(NetworkResult.Error(e.message))
        }
    }

    /**
     * Uses the same three-way outcome as `eventAttendeesResults`: a body, "No data received" for
     * an empty 2xx, or an "API Error" message with code and message.
     */
    suspend fun getAllEvents(params: ArrayMap<String, String>) : Result<GroupEvents>{
        return withContext(Dispatchers.IO){
            try{
                val apiService = retrofit.create(EventsApi::class.java)
                val response = apiService.getAllEvents(params)

                if(response.isSuccessful){
                    val body = response.body()
                    if(body != null){
                        Result.success(body)
                    } else {
                        Result.failure(Exception("No data received"))
                    }
                } else {
                    val errorMsg = "API Error: ${response.code()} ${response.message()}"
                    Result.failure(Exception(errorMsg))
                }
            } catch (e : Exception){
                Result.failure(e)
            }
        }
    }

    /**
     * Same Loading, then Success or Error flow as `iCalEventsSaved`, reported through
     * `_attendanceResult`.
     */
    fun submitAttendance(params: ArrayMap<String, String>){
        _attendanceResult.postValue(NetworkResult.Loading())
        try{
            val apiService = retrofit.create(EventsApi::class.java)
            apiService.submitAttendance(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        CoroutineScope(Dispatchers.IO).launch {
                            _attendanceResult.postValue(NetworkResult.Success(result))
                        }
                    },
                    { error ->
                        _attendanceResult.postValue(NetworkResult.Error(error.message))
                        Timber.e(error)
                    }
                )
        }catch (e : Exception){
            // `e.message` may be null, so an Error posted here can carry no text.
            _attendanceResult.postValue(NetworkResult.Error(e.message))
        }
    }

    /**
     * Same pattern again, reported through `_updateICal`. This method shares its name with the
     * public `updateICal` property, which Kotlin allows because one is a function and the other a
     * property.
     */
    fun updateICal(params:ArrayMap<String, String>){
        _updateICal.postValue(NetworkResult.Loading())
        try{
            val apiService = retrofit.create(EventsApi::class.java)
            apiService.updateICal(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        CoroutineScope(Dispatchers.IO).launch {
                            _updateICal.postValue(NetworkResult.Success(result))
                        }
                    },
                    { error ->
                        _updateICal.postValue(NetworkResult.Error(error.message))
                        Timber.e(error)
                    }
                )
        }catch (e : Exception){
            _updateICal.postValue(NetworkResult.Error(e.message))
        }
    }
}
