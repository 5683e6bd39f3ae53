/*
 * Holds a list of events plus response-level fields (rc, rm, four counts and a server timestamp)
 * that Gson fills from JSON through the SerializedName keys and that Android can pass between
 * components as a Parcelable. GroupEvents writes its own fields and delegates each list element to
 * Event.writeToParcel, so the parcel is a flat sequence of values whose order must match exactly
 * between each writeToParcel and the matching Parcel constructor. Event also implements ListItem.
 * Its copy method builds a field-by-field duplicate, optionally with a different isAds flag.
 */
package com.mirivex.groupchat.mvp.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-arg primary constructor is what Gson uses, so any key missing from the JSON leaves the
 * field at the default given below. The Parcel constructor also chains to it, so those defaults
 * are in place before the parcel values overwrite them.
 */
class GroupEvents() : Parcelable{
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<GroupEvents> = object : Parcelable.Creator<GroupEvents> {
            // Delegates to the secondary constructor, which reads values in the same order
            // writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): GroupEvents = GroupEvents(source)
            // Returns an array of nulls of the requested size. The framework fills the slots
            // afterwards.
            override fun newArray(size: Int): Array<GroupEvents?> = arrayOfNulls(size)
        }
    }
    /**
     * Starts as an empty list, not null, because the Parcel constructor calls readTypedList to
     * fill this existing instance in place.
     */
    var events = ArrayList<Event>()

    /**
     * rc, rm, events and server_timestamp have no SerializedName, so Gson matches JSON keys
     * spelled exactly like these property names.
     */
    var rc = 0
    var rm: String? = null
    /**
     * If a count key is absent from the JSON, its field stays 0 because Gson built the object
     * through the no-arg constructor.
     */
    @SerializedName("EventsCount") var eventsCount = 0
    @SerializedName("PhotosCount") var photosCount = 0
    @SerializedName("MembersCount") var membersCount = 0
    @SerializedName("MessagesCount") var messagesCount = 0
    var server_timestamp:Long = 0

    /**
     * Reads must run in the same order and use the same types as writeToParcel. For example,
     * reading rm before rc would put the int's bytes into a string and shift every later field.
     */
    constructor(source: Parcel) : this() {
        // Reads the element count, then builds each Event through Event.CREATOR. This consumes all
        // the Event bytes before rc is read.
        source.readTypedList(this.events, Event.CREATOR)
        rc = source.readInt()
        // readString can return null, which matches a null rm that writeString stored.
        rm = source.readString()
        eventsCount = source.readInt()
        photosCount = source.readInt()
        membersCount = source.readInt()
        messagesCount = source.readInt()
        // Read as a long to match writeLong. An int read here would consume only half the value.
        server_timestamp = source.readLong()
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size followed by each Event's own writeToParcel output. The reading side
        // reverses this with readTypedList.
        dest.writeTypedList(events)
        dest.writeInt(rc)
        dest.writeString(rm)
        dest.writeInt(eventsCount)
        dest.writeInt(photosCount)
        dest.writeInt(membersCount)
        dest.writeInt(messagesCount)
        dest.writeLong(server_timestamp)
    }


    /**
     * A single event as sent by the server, used as a list row through ListItem. Nearly every
     * value is kept as the raw string from the JSON, including yes/no-style flags and numbers, so
     * callers interpret them.
     */
    class Event() : Parcelable, ListItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                override fun createFromParcel(source: Parcel): Event = Event(source)
                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }
        }


        /**
         * Each SerializedName gives the exact JSON key. Renaming a Kotlin property is harmless,
         * but changing the annotation breaks the mapping.
         */
        @SerializedName("EventId") var eventId:String?=null
        @SerializedName("ConfigId") var configId:String?=null
        @SerializedName("GroupId") var groupId:String?=null
        @SerializedName("UserId") var userId:String?=null
        @SerializedName("Title") var title:String?=null
        @SerializedName("EventTime") var eventTime:String?=null
        @SerializedName("EventEndTime") var eventEndTime:String?=null
        @SerializedName("Location") var location:String?=null
        @SerializedName("Address") var address:String?=null
        @SerializedName("EventDetails") var eventDetails:String?=null
        @SerializedName("IsForecastOn") var isForecastOn:String?=null
        /**
         * This is the only nested object. It is parceled with writeParcelable and readParcelable,
         * not as a string.
         */
        @SerializedName("WeatherForecast") var weatherForecast : WeatherForecast?=null
        @SerializedName("Latitude") var latitude:String?=null
        @SerializedName("Longitude") var longitude:String?=null
        @SerializedName("IsReminderSet") var isReminderSet:String?=null
        @SerializedName("ReminderTime") var reminderTime:String?=null
        @SerializedName("IsAttendanceSet") var isAttendanceSet:String?=null
        @SerializedName("IsWhoAvailableSet") var isWhoAvailableSet:String?=null
        @SerializedName("TimeZone") var timeZone:String?=null
        @SerializedName("Reoccurring") var reoccurring:String?=null
        @SerializedName("CreatedOn") var createdOn:String?=null
        @SerializedName("ModifiedOn") var modifiedOn:String?=null
        @SerializedName("Inactive") var inactive:String?=null
        @SerializedName("APNSProcessed") var apnsProcessed:String?=null
        @SerializedName("IsReleased") var isReleased:String?=null
        @SerializedName("GCMProcessed") var gcmProcessed:String?=null
        @SerializedName("IsProcessed") var isProcessed:String?=null
        @SerializedName("CompletedOn") var completedOn:String?=null
        @SerializedName("CustomFieldData") var customFieldData:String?=null
        @SerializedName("CSTEventTime") var cstEventTime:String?=null
        @SerializedName("CSTEventEndTime") var cstEventEndTime:String?=null
        @SerializedName("MapType") var mapType:String?=null
        @SerializedName("Label1") var label1:String?=null
        @SerializedName("Value1") var value1:String?=null
        @SerializedName("Label2") var label2:String?=null
        @SerializedName("Value2") var value2:String?=null
        @SerializedName("IsEmailProcessed") var isEmailProcessed:String?=null
        /**
         * Kotlin would normally name the Java getter of an is-prefixed property isAllDay(). This
         * annotation renames only the getter to getIsAllDay(), so Java callers use that name,
         * while the other is-prefixed properties here keep getters like isForecastOn().
         */
        @SerializedName("IsAllDay") @get:JvmName("getIsAllDay") var isAllDay:String?=null
        @SerializedName("UntilDateTime") var untilDateTime:String?=null
        @SerializedName("CSTUntilDateTime") var cstUntilDateTime:String?=null

        @SerializedName("DisplayEventTime") var displayEventTime:String?=null
        @SerializedName("DisplayEventEndTime") var displayEventEndTime:String?=null
        @SerializedName("ReminderTimeLabel") var reminderTimeLabel:String?=null
        @SerializedName("Attendance") var attendance:String?=null
        @SerializedName("Comments") var comments:String?=null
        @SerializedName("OnSiteLocation") var onSiteLocation:String?=null
        @SerializedName("IsNew") var isNew:String?=null

        @SerializedName("IsIcalEvent") var isIcalEvent:String?=null
        @SerializedName("IcalFeedId") var icalFeedId:String?=null
        @SerializedName("IcalUID") var icalUID:String?=null
        @SerializedName("IsIcalEventUpdated") var isIcalEventUpdated:String?=null
        /**
         * A Long that defaults to 0 when the JSON lacks EventTimeStamp. It is parceled with
         * writeLong and readLong, at a fixed position between isIcalEventUpdated and eventStatus.
         */
        @SerializedName("EventTimeStamp") var eventTimeStamp:Long = 0

        @SerializedName("EventStatus") var eventStatus:String?=null
        @SerializedName("EventResult") var eventResult: String?=null
        @SerializedName("Place") var place:String?=null
        @SerializedName("ScoreUs") var scoreUs:String?=null
        @SerializedName("ScoreOpponent") var scoreOpponent:String?=null
        @SerializedName("EventResultOn") var eventResultOn:String?= null

        @SerializedName("IsUpdated") var isUpdated : String? = null
        @SerializedName("IsParticipantLimitSet") var isParticipantLimitSet : String? = null
        @SerializedName("MaximumParticipants") var maximumParticipants : String? = null
        @SerializedName("ParticipantCount") var participantCount : String? = null

        @SerializedName("Attachment") var attachment: String? = null
        @SerializedName("AttachmentThumb") var attachmentThumb: String? = null

        // Local state, not written to the parcel

        var isSelected :Boolean = false
        /**
         * Neither isSelected nor isAds is parceled, so after a parcel round trip both are false.
         * copy, however, carries both over.
         */
        var isAds : Boolean = false


        /**
         * The read sequence mirrors writeToParcel one for one. A field added to one method must be
         * added at the same position in the other, or every later value is read into the wrong
         * property.
         */
        constructor(source: Parcel) : this() {
            eventId         =source.readString()
            configId        =source.readString()
            groupId         =source.readString()
            userId          =source.readString()
            title           =source.readString()
            eventTime       =source.readString()
            eventEndTime    =source.readString()
            location        =source.readString()
            address         =source.readString()
            eventDetails    =source.readString()
            isForecastOn    =source.readString()
            // The class loader lets readParcelable resolve the WeatherForecast class named in the
            // parcel. A null forecast written by writeParcelable comes back as null.
            weatherForecast    =source.readParcelable(WeatherForecast::class.java.classLoader)
            latitude        =source.readString()
            longitude       =source.readString()
            isReminderSet   =source.readString()
            reminderTime    =source.readString()
            isAttendanceSet =source.readString()
            isWhoAvailableSet=source.readString()
            timeZone        =source.readString()
            reoccurring     =source.readString()
            createdOn       =source.readString()
            modifiedOn      =source.readString()
            inactive        =source.readString()
            apnsProcessed   =source.readString()
            isReleased      =source.readString()
            gcmProcessed    =source.readString()
            isProcessed     =source.readString()
            completedOn     =source.readString()
            customFieldData =source.readString()
            cstEventTime    =source.readString()
            cstEventEndTime =source.readString()
            mapType         =source.readString()
            label1          =source.readString()
            value1          =source.readString()
            label2          =source.readString()
            value2          =source.readString()
            isEmailProcessed =source.readString()
            // Assigns through the Kotlin property, so the renamed getter has no effect here.
            isAllDay=source.readString()
            untilDateTime=source.readString()
            cstUntilDateTime=source.readString()
             displayEventTime=source.readString()
             displayEventEndTime=source.readString()
             reminderTimeLabel=source.readString()
             attendance=source.readString()
             comments=source.readString()
             onSiteLocation=source.readString()
             isNew=source.readString()
             isIcalEvent=source.readString()
             icalFeedId=source.readString()
             icalUID=source.readString()
             isIcalEventUpdated=source.readString()
            // This is the only readLong in the sequence. It must stay between isIcalEventUpdated
            // and eventStatus to match the writeLong in writeToParcel.
            eventTimeStamp=source.readLong()
            eventStatus=source.readString()
            eventResult=source.readString()
            place=source.readString()
            scoreUs=source.readString()
            scoreOpponent=source.readString()
            eventResultOn=source.readString()
            isUpdated=source.readString()
            isParticipantLimitSet=source.readString()
            maximumParticipants=source.readString()
            participantCount=source.readString()
            attachment=source.readString()
            // attachmentThumb is the last value read. isSelected and isAds keep their false
            // defaults.
            attachmentThumb=source.readString()
        }

        /**
         * Returns 0 because no field carries a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }


        /**
         * Despite its name, source is the destination parcel. The flags argument p1 is not used,
         * and the nested forecast gets 0 instead.
         */
        override fun writeToParcel(source: Parcel, p1: Int) {
            source.writeString(eventId)
            source.writeString(configId)
            source.writeString(groupId)
            source.writeString(userId)
            source.writeString(title)
            source.writeString(eventTime)
            source.writeString(eventEndTime)
            source.writeString(location)
            source.writeString(address)
            source.writeString(eventDetails)
            source.writeString(isForecastOn)
            // Writes the forecast's class name and then its own data, which is what lets
            // readParcelable rebuild it.
            source.writeParcelable(weatherForecast,0)
            source.writeString(latitude)
            source.writeString(longitude)
            source.writeString(isReminderSet)
            source.writeString(reminderTime)
            source.writeString(isAttendanceSet)
            source.writeString(isWhoAvailableSet)
            source.writeString(timeZone)
            source.writeString(reoccurring)
            source.writeString(createdOn)
            source.writeString(modifiedOn)
            source.writeString(inactive)
            source.writeString(apnsProcessed)
            source.writeString(isReleased)
            source.writeString(gcmProcessed)
            source.writeString(isProcessed)
            source.writeString(completedOn)
            source.writeString(customFieldData)
            source.writeString(cstEventTime)
            source.writeString(cstEventEndTime)
            source.writeString(mapType)
            source.writeString(label1)
            source.writeString(value1)
            source.writeString(label2)
            source.writeString(value2)
            source.writeString(isEmailProcessed)
            source.writeString(isAllDay)
            source.writeString(untilDateTime)
            source.writeString(cstUntilDateTime)
            source.writeString(displayEventTime)
            source.writeString(displayEventEndTime)
            source.writeString(reminderTimeLabel)
            source.writeString(attendance)
            source.writeString(comments)
            source.writeString(onSiteLocation)
            source.writeString(isNew)
            source.writeString(isIcalEvent)
            source.writeString(icalFeedId)
            source.writeString(icalUID)
            source.writeString(isIcalEventUpdated)
            // The long goes in the same slot that the constructor reads with readLong.
            source.writeLong(eventTimeStamp)
            source.writeString(eventStatus)
            source.writeString(eventResult)
            source.writeString(place)
            source.writeString(scoreUs)
            source.writeString(scoreOpponent)
            source.writeString(eventResultOn)
            source.writeString(isUpdated)
            source.writeString(isParticipantLimitSet)
            source.writeString(maximumParticipants)
            source.writeString(participantCount)
            source.writeString(attachment)
            // Nothing after attachmentThumb is written, which matches where the constructor stops
            // reading.
            source.writeString(attachmentThumb)
        }
        /**
         * Builds a new Event and assigns every serialized field plus isSelected. The default
         * argument keeps the current isAds, so e.copy() gives an equal-valued event, while
         * e.copy(isAds = true) gives the same data with isAds set to true. Fields are assigned one
         * by one, so a newly added property must also be added here or it comes back null or 0 in
         * copies.
         */
        fun copy(isAds : Boolean= this.isAds):Event{
            // The no-arg constructor starts every field at its default before the assignments
            // below.
            val event = Event()
            event.eventId = this.eventId
            event.configId = this.configId
            event.groupId = this.groupId
            event.userId = this.userId
            event.title = this.title
            event.eventTime = this.eventTime
            event.eventEndTime = this.eventEndTime
            event.reminderTime = this.reminderTime
            event.isReminderSet = this.isReminderSet
            event.location = this.location
            event.address = this.address
            event.eventDetails = this.eventDetails
            event.isForecastOn = this.isForecastOn
            // Only the reference is copied, so the original and the copy share one WeatherForecast
            // instance, and changes made through either are seen by both.
            event.weatherForecast = this.weatherForecast
            event.latitude = this.latitude
            event.longitude = this.longitude
            event.isAttendanceSet = this.isAttendanceSet
            event.isWhoAvailableSet = this.isWhoAvailableSet
            event.timeZone = this.timeZone
            event.reoccurring = this.reoccurring
            event.createdOn = this.createdOn
            event.modifiedOn = this.modifiedOn
            event.inactive = this.inactive
            event.apnsProcessed = this.apnsProcessed
            event.isReleased = this.isReleased
            event.gcmProcessed = this.gcmProcessed
            event.isProcessed = this.isProcessed
            event.completedOn = this.completedOn
            event.customFieldData = this.customFieldData
            event.cstEventTime = this.cstEventTime
            event.cstEventEndTime = this.cstEventEndTime
            event.mapType = this.mapType
            event.label1 = this.label1
            event.value1 = this.value1
            event.label2 = this.label2
            event.value2 = this.value2
            event.isEmailProcessed = this.isEmailProcessed
            event.isAllDay = this.isAllDay
            event.untilDateTime = this.untilDateTime
            event.cstUntilDateTime = this.cstUntilDateTime
            event.displayEventTime = this.displayEventTime
            event.displayEventEndTime = this.displayEventEndTime
            event.reminderTimeLabel = this.reminderTimeLabel
            event.attendance = this.attendance
            event.comments = this.comments
            event.onSiteLocation = this.onSiteLocation
            event.isNew = this.isNew
            event.isIcalEvent = this.isIcalEvent
            event.icalFeedId = this.icalFeedId
            event.icalUID = this.icalUID
            event.isIcalEventUpdated = this.isIcalEventUpdated
            event.eventTimeStamp = this.eventTimeStamp
            event.eventStatus = this.eventStatus
            event.eventResult = this.eventResult
            event.place = this.place
            event.scoreUs = this.scoreUs
            event.scoreOpponent = this.scoreOpponent
            event.eventResultOn = this.eventResultOn
            // Copied here even though it is not parceled, so a selected event stays selected in
            // its copy.
            event.isSelected = this.isSelected
            event.isUpdated = this.isUpdated
            event.isParticipantLimitSet = this.isParticipantLimitSet
            event.maximumParticipants = this.maximumParticipants
            event.participantCount = this.participantCount
            event.attachment = this.attachment
            event.attachmentThumb = this.attachmentThumb
            // Uses the parameter rather than this.isAds, so the caller can override it.
            event.isAds = isAds
            return event
        }
    }

}
