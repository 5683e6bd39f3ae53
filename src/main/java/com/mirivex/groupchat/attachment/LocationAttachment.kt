/*
 * Builds the request parameters for a shared place: latitude and longitude go out as given (lng
 * under the "lon" key, null becoming empty text), while the place name and address pass through
 * Constants.getEncodedValue first.
 */
package com.mirivex.groupchat.attachment

import com.mirivex.groupchat.utilities.Constants

class LocationAttachment() : Attachment {

    var lat: String? = ""
    var lng: String? = ""
    var location: String? = ""
    var mapType: String = ""
    var address: String = ""

    override val paramsMap: HashMap<String, String>
        get() {
            val params = HashMap<String, String>()
            params["mat"] = "location"
            params["osl"] = "Onsite"
            params["lat"] = lat ?: ""
            params["lon"] = lng ?: ""
            params["mapt"] = mapType
            params["loca"] = Constants.getEncodedValue(location, true) ?: ""
            params["addr"] = Constants.getEncodedValue(address, true) ?: ""
            return params
        }

    override fun getAttachment(): LocationAttachment {
        return this
    }

}
