/*
 * A place picker built on a MapView (customMap), and the activity passes each lifecycle call on to
 * it. Text typed in etLocation drives searchPlaces, which fetches through the injected SearchApi
 * off the main thread and refills the places list that PlaceAdapter reads. A tapped row goes
 * through selectPlace, which writes latitude and longitude and moves the camera. The camera-idle
 * listener writes the same two fields, so returnLocation hands back the last pick or the centre
 * where the map last stopped.
 */
package com.mirivex.groupchat.ui.activities.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.mirivex.groupchat.api.SearchApi
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DefaultParamUtils
import com.zalledor.app.databinding.ActivityLocationBinding
import com.zalledor.app.databinding.GroupchatLocationRowBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Picks a place: the text typed in the search field is looked up through SearchApi, a tapped
 * result fills the name and address and moves the map, and dragging the map under the centre pin
 * fine-tunes the point. Done returns loc, onsite, address, latitude, longitude and map_type.
 * Extras in: type (1 location, 2 onsite, 3 address: the field that gets the focus), is_event
 * (false hides the onsite field) and, with is_update, the current values.
 */
class LocationActivity : BaseActivity() {

    /**
     * A lateinit property exposes its backing field, which LocationActivity_MembersInjector
     * assigns directly; BaseActivity sets it before this class's onCreate body runs.
     */
    @Inject
    lateinit var searchApi: SearchApi

    private lateinit var binding: ActivityLocationBinding
    /**
     * This stays null until getMapAsync delivers the map, so moveMap and setMapType leave it alone
     * before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * When both coordinates are 0.0, no point was given, and the map-ready callback leaves the
     * camera where it is.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * The buttons set only "roadmap" or "hybrid", and the value goes back unchanged as map_type.
     */
    private var mapType = "roadmap"
    /**
     * This is the pending lookup. It is disposed before each new one and in onDestroy, so a late
     * reply never reaches a dead screen.
     */
    private var search: Disposable? = null
    /**
     * showPlaces replaces the content of this list, and PlaceAdapter reads it by position.
     */
    private val places = ArrayList<Place>()

    /** One search result, as the location search feed sends it. */
    private class Place(val name: String?, val address: String?, val latitude: Double, val longitude: Double)

    /**
     * An rc of 0 means the results are usable; any other value shows rm in a toast.
     */
    private class SearchResult(val rc: Int, val rm: String?, val results: List<Place>?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        // This screen has no loading step of its own when it opens, so the frame's progress bar is
        // hidden at once.
        progressBar.visibility = View.GONE

        // A missing extra gives 1, which means the Location title and focus on etLocation.
        val type = intent.getIntExtra("type", 1)
        setActivityTitle(when (type) {
            2 -> "Onsite Location"
            3 -> "Address"
            else -> "Location"
        })
        // The default is true, so only an explicit false hides the onsite field.
        if (!intent.getBooleanExtra("is_event", true)) {
            binding.layoutOnsiteLocation.visibility = View.GONE
        }
        // Without is_update the fields start empty and the point stays at 0,0, so the map is not
        // moved when it becomes ready.
        if (intent.getBooleanExtra("is_update", false)) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
            longitude = intent.getDoubleExtra("longitude", 0.0)
            binding.etPlace.setText(intent.getStringExtra("location"))
            binding.etAddress.setText(intent.getStringExtra("address"))
            binding.etOnsiteLocation.setText(intent.getStringExtra("onsite"))
            // A missing or empty map_type falls back to roadmap.
            mapType = intent.getStringExtra("map_type")?.takeIf { it.isNotEmpty() } ?: "roadmap"
        }
        val focused: EditText = when (type) {
            2 -> binding.etOnsiteLocation
            3 -> binding.etAddress
            else -> binding.etLocation
        }
        focused.requestFocus()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = PlaceAdapter()
        binding.recyclerView.visibility = View.GONE
        // Each edit restarts the lookup with the trimmed text, and a null Editable counts as empty
        // text.
        binding.etLocation.doAfterTextChanged { searchPlaces(it?.toString()?.trim() ?: "") }

        binding.tvStandard.setOnClickListener { setMapType("roadmap") }
        binding.tvSatellite.setOnClickListener { setMapType("hybrid") }
        binding.btnDone.setOnClickListener { returnLocation() }

        // MapView needs its own onCreate with the saved state before getMapAsync, and the
        // lifecycle overrides below pass on the rest.
        binding.customMap.onCreate(savedInstanceState)
        binding.customMap.getMapAsync { map ->
            googleMap = map
            setMapType(mapType)
            // On opening, the map moves without animation, and only when is_update supplied a
            // point.
            if (latitude != 0.0 || longitude != 0.0) moveMap(false)
            // The pin stays in the middle of the map, so where the camera stops is the point.
            map.setOnCameraIdleListener {
                // These overwrite a picked place's coordinates with the camera target once the
                // animation ends.
                latitude = map.cameraPosition.target.latitude
                longitude = map.cameraPosition.target.longitude
            }
        }
    }

    /**
     * Looks the text up once it has at least three characters; a newer text cancels the pending
     * lookup.
     */
    private fun searchPlaces(text: String) {
        // Disposing first means a reply for an older text can never overwrite the list for the
        // newer one.
        search?.dispose()
        // For example, "ab" clears and hides the list, while "abc" searches. With no connection
        // the list is emptied as well.
        if (text.length < 3 || !Constants.isInternetAvailable()) {
            showPlaces(emptyList())
            return
        }
        val params = HashMap<String, String>(DefaultParamUtils.getDefaultParams())
        // An unset GroupUID is sent as an empty uid.
        params["uid"] = Constants.GroupUID ?: ""
        params["q"] = text
        // The body is read and parsed on the io thread inside map, and the reply or error is
        // handled on the main thread. An error only empties the list.
        search = searchApi.searchLocation(params)
                .map { body -> Gson().fromJson(body.string(), SearchResult::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.rc == 0) showPlaces(result.results ?: emptyList())
                    else Toast.makeText(this, result.rm, Toast.LENGTH_SHORT).show()
                }, { error ->
                    Timber.e(error)
                    showPlaces(emptyList())
                })
    }

    /**
     * This replaces the whole list and redraws every row, and it hides the recycler when the list
     * is empty.
     */
    private fun showPlaces(found: List<Place>) {
        places.clear()
        places.addAll(found)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.visibility = if (places.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A chosen result fills the name and address, closes the list and animates the camera to the
     * result at zoom 14.
     */
    private fun selectPlace(place: Place) {
        binding.etPlace.setText(place.name)
        binding.etAddress.setText(place.address)
        latitude = place.latitude
        longitude = place.longitude
        showPlaces(emptyList())
        moveMap(true)
    }

    /** Only once the map is ready: CameraUpdateFactory is initialised with it. */
    private fun moveMap(animate: Boolean) {
        // Before the map is ready this returns without moving anything. For a preset point, the
        // ready callback moves the camera instead.
        val map = googleMap ?: return
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14f)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /**
     * "hybrid" shows the satellite map, anything else the standard one, as the callers draw it.
     */
    private fun setMapType(type: String) {
        mapType = type
        googleMap?.mapType = if (type == "hybrid") GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        // The two selected states come from one comparison, so exactly one button is always
        // selected.
        binding.tvStandard.isSelected = type != "hybrid"
        binding.tvSatellite.isSelected = type == "hybrid"
    }

    /**
     * The text fields are trimmed, and the coordinates are the stored fields, not read again from
     * the map.
     */
    private fun returnLocation() {
        val data = Intent().apply {
            putExtra("loc", binding.etPlace.text.toString().trim())
            putExtra("onsite", binding.etOnsiteLocation.text.toString().trim())
            putExtra("address", binding.etAddress.text.toString().trim())
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
            putExtra("map_type", mapType)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onStart() {
        super.onStart()
        binding.customMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.customMap.onResume()
    }

    /**
     * Start and resume reach the map after super, while pause and stop reach it before super, so
     * the map is running only while the activity is.
     */
    override fun onPause() {
        binding.customMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.customMap.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // The lookup is cancelled before the map is torn down, so its callback cannot touch
        // destroyed views.
        search?.dispose()
        binding.customMap.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.customMap.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the map's own state is saved here, and latitude, longitude and mapType are not put
        // in the bundle.
        binding.customMap.onSaveInstanceState(outState)
    }

    /**
     * The adapter reads the activity's places list directly, and its count follows that list's
     * size.
     */
    private inner class PlaceAdapter : RecyclerView.Adapter<PlaceAdapter.Holder>() {

        inner class Holder(val row: GroupchatLocationRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(GroupchatLocationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = places.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val place = places[position]
            holder.row.tvTitle.text = place.name
            holder.row.tvSubTitle.text = place.address
            // The listener holds the Place object itself, not its position, so the row picks what
            // it showed.
            holder.itemView.setOnClickListener { selectPlace(place) }
        }
    }
}
