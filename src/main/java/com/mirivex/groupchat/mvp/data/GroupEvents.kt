package com.mirivex.groupchat.mvp.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper for a group's events plus counters. The constructor reading from a Parcel and
 * writeToParcel must handle the same fields in the same order, because a Parcel carries no field
 * names.
 */
class GroupEvents() : Parcelable{
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<GroupEvents> = object : Parcelable.Creator<GroupEvents> {
            override fun createFromParcel(source: Parcel): GroupEvents = GroupEvents(source)
            override fun newArray(size: Int): Array<GroupEvents?> = arrayOfNulls(size)
        }
    }
    var events = ArrayList<Event>()

    var rc = 0
    var rm: String? = null
    var EventsCount = 0
    var PhotosCount = 0
    var MembersCount = 0
    var MessagesCount = 0
    var server_timestamp:Long = 0

    constructor(source: Parcel) : this() {
        // This fills the already empty list in place. It pairs with writeTypedList below, so every
        // element must be an Event written by Event.writeToParcel.
        source.readTypedList(this.events, Event.CREATOR)
        rc = source.readInt()
        // A null rm survives the round trip, since writeString accepts null and readString returns
        // it.
        rm = source.readString()
        EventsCount = source.readInt()
        PhotosCount = source.readInt()
        MembersCount = source.readInt()
        MessagesCount = source.readInt()
        // This is the one 64-bit value here. Reading it with readInt, or moving it, would shift
        // every later read.
        server_timestamp = source.readLong()
    }

    override fun describeContents(): Int {
       return hashCode()
    }

    /**
     * Writes in the exact order the Parcel constructor reads. Adding a field means changing both
     * places at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(events)
        dest.writeInt(rc)
        dest.writeString(rm)
        dest.writeInt(EventsCount)
        dest.writeInt(PhotosCount)
        dest.writeInt(MembersCount)
        dest.writeInt(MessagesCount)
        dest.writeLong(server_timestamp)
    }


    /**
     * One event as a flat set of mostly nullable strings. Any new field has to be added in three
     * places: the Parcel constructor, writeToParcel and copy. Leaving it out of copy silently
     * drops it from copies.
     */
    class Event() : Parcelable, ListItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                override fun createFromParcel(source: Parcel): Event = Event(source)
                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }
        }


        var EventId:String?=null
        var ConfigId:String?=null
        var GroupId:String?=null
        var UserId:String?=null
        var Title:String?=null
        var EventTime:String?=null
        var EventEndTime:String?=null
        var Location:String?=null
        var Address:String?=null
        var EventDetails:String?=null
        var IsForecastOn:String?=null
        var WeatherForecast : WeatherForecast?=null
        var Latitude:String?=null
        var Longitude:String?=null
        var IsReminderSet:String?=null
        var ReminderTime:String?=null
        var IsAttendanceSet:String?=null
        var IsWhoAvailableSet:String?=null
        var TimeZone:String?=null
        var Reoccurring:String?=null
        var CreatedOn:String?=null
        var ModifiedOn:String?=null
        var Inactive:String?=null
        var APNSProcessed:String?=null
        var IsReleased:String?=null
        var GCMProcessed:String?=null
        var IsProcessed:String?=null
        var CompletedOn:String?=null
        var CustomFieldData:String?=null
        var CSTEventTime:String?=null
        var CSTEventEndTime:String?=null
        var MapType:String?=null
        var Label1:String?=null
        var Value1:String?=null
        var Label2:String?=null
        var Value2:String?=null
        var IsEmailProcessed:String?=null
        var IsAllDay:String?=null
        var UntilDateTime:String?=null
        var CSTUntilDateTime:String?=null

        var DisplayEventTime:String?=null
        var DisplayEventEndTime:String?=null
        var ReminderTimeLabel:String?=null
        var Attendance:String?=null
        var Comments:String?=null
        var OnSiteLocation:String?=null
        var IsNew:String?=null

        var IsIcalEvent:String?=null
        var IcalFeedId:String?=null
        var IcalUID:String?=null
        var IsIcalEventUpdated:String?=null
        /**
         * This is the only Long among the parcelled fields. It is read and written with readLong
         * and writeLong, between IsIcalEventUpdated and EventStatus.
         */
        var EventTimeStamp:Long = 0

        var EventStatus:String?=null
        var EventResult: String?=null
        var Place:String?=null
        var ScoreUs:String?=null
        var ScoreOpponent:String?=null
        var EventResultOn:String?= null

        var IsUpdated : String? = null
        var IsParticipantLimitSet : String? = null
        var MaximumParticipants : String? = null
        var ParticipantCount : String? = null

        var Attachment: String? = null
        var AttachmentThumb: String? = null

        // Local state, not written to the parcel

        var isSelected :Boolean = false
        /**
         * Because neither flag is parcelled, an Event rebuilt from a Parcel always starts with
         * isSelected and isAds false.
         */
        var isAds : Boolean = false


        /**
         * The read order mirrors writeToParcel line for line. Swapping two adjacent string fields
         * would not fail; the two values would just land in each other's fields.
         */
        constructor(source: Parcel) : this() {
            EventId         =source.readString()
            ConfigId        =source.readString()
            GroupId         =source.readString()
            UserId          =source.readString()
            Title           =source.readString()
            EventTime       =source.readString()
            EventEndTime    =source.readString()
            Location        =source.readString()
            Address         =source.readString()
            EventDetails    =source.readString()
            IsForecastOn    =source.readString()
            // The class loader is passed so the Parcel can find the WeatherForecast class by the
            // name writeParcelable stored. A null WeatherForecast is written as a null marker and
            // reads back as null.
            WeatherForecast    =source.readParcelable(WeatherForecast::class.java.classLoader)
            Latitude        =source.readString()
            Longitude       =source.readString()
            IsReminderSet   =source.readString()
            ReminderTime    =source.readString()
            IsAttendanceSet =source.readString()
            IsWhoAvailableSet=source.readString()
            TimeZone        =source.readString()
            Reoccurring     =source.readString()
            CreatedOn       =source.readString()
            ModifiedOn      =source.readString()
            Inactive        =source.readString()
            APNSProcessed   =source.readString()
            IsReleased      =source.readString()
            GCMProcessed    =source.readString()
            IsProcessed     =source.readString()
            CompletedOn     =source.readString()
            CustomFieldData =source.readString()
            CSTEventTime    =source.readString()
            CSTEventEndTime =source.readString()
            MapType         =source.readString()
            Label1          =source.readString()
            Value1          =source.readString()
            Label2          =source.readString()
            Value2          =source.readString()
            IsEmailProcessed =source.readString()
            IsAllDay=source.readString()
            UntilDateTime=source.readString()
            CSTUntilDateTime=source.readString()
             DisplayEventTime=source.readString()
             DisplayEventEndTime=source.readString()
             ReminderTimeLabel=source.readString()
             Attendance=source.readString()
             Comments=source.readString()
             OnSiteLocation=source.readString()
             IsNew=source.readString()
             IsIcalEvent=source.readString()
             IcalFeedId=source.readString()
             IcalUID=source.readString()
             IsIcalEventUpdated=source.readString()
            // The position must match writeLong(EventTimeStamp) in writeToParcel, or every string
            // after it reads shifted bytes.
            EventTimeStamp=source.readLong()
            EventStatus=source.readString()
            EventResult=source.readString()
            Place=source.readString()
            ScoreUs=source.readString()
            ScoreOpponent=source.readString()
            EventResultOn=source.readString()
            IsUpdated=source.readString()
            IsParticipantLimitSet=source.readString()
            MaximumParticipants=source.readString()
            ParticipantCount=source.readString()
            Attachment=source.readString()
            AttachmentThumb=source.readString()
        }

        override fun describeContents(): Int {
            return hashCode()
        }


        /**
         * Despite its name, the source parameter is the destination Parcel. The order here defines
         * the format that the Parcel constructor reads back.
         */
        override fun writeToParcel(source: Parcel, p1: Int) {
            source.writeString(EventId)
            source.writeString(ConfigId)
            source.writeString(GroupId)
            source.writeString(UserId)
            source.writeString(Title)
            source.writeString(EventTime)
            source.writeString(EventEndTime)
            source.writeString(Location)
            source.writeString(Address)
            source.writeString(EventDetails)
            source.writeString(IsForecastOn)
            // The flags passed to writeParcelable are always 0 here, not the incoming p1.
            source.writeParcelable(WeatherForecast,0)
            source.writeString(Latitude)
            source.writeString(Longitude)
            source.writeString(IsReminderSet)
            source.writeString(ReminderTime)
            source.writeString(IsAttendanceSet)
            source.writeString(IsWhoAvailableSet)
            source.writeString(TimeZone)
            source.writeString(Reoccurring)
            source.writeString(CreatedOn)
            source.writeString(ModifiedOn)
            source.writeString(Inactive)
            source.writeString(APNSProcessed)
            source.writeString(IsReleased)
            source.writeString(GCMProcessed)
            source.writeString(IsProcessed)
            source.writeString(CompletedOn)
            source.writeString(CustomFieldData)
            source.writeString(CSTEventTime)
            source.writeString(CSTEventEndTime)
            source.writeString(MapType)
            source.writeString(Label1)
            source.writeString(Value1)
            source.writeString(Label2)
            source.writeString(Value2)
            source.writeString(IsEmailProcessed)
            source.writeString(IsAllDay)
            source.writeString(UntilDateTime)
            source.writeString(CSTUntilDateTime)
            source.writeString(DisplayEventTime)
            source.writeString(DisplayEventEndTime)
            source.writeString(ReminderTimeLabel)
            source.writeString(Attendance)
            source.writeString(Comments)
            source.writeString(OnSiteLocation)
            source.writeString(IsNew)
            source.writeString(IsIcalEvent)
            source.writeString(IcalFeedId)
            source.writeString(IcalUID)
            source.writeString(IsIcalEventUpdated)
            source.writeLong(EventTimeStamp)
            source.writeString(EventStatus)
            source.writeString(EventResult)
            source.writeString(Place)
            source.writeString(ScoreUs)
            source.writeString(ScoreOpponent)
            source.writeString(EventResultOn)
            source.writeString(IsUpdated)
            source.writeString(IsParticipantLimitSet)
            source.writeString(MaximumParticipants)
            source.writeString(ParticipantCount)
            source.writeString(Attachment)
            source.writeString(AttachmentThumb)
        }
        /**
         * Copies every field by hand, including the local isSelected flag. The caller can override
         * isAds; by default the copy keeps the current value. For example, copy(isAds = true)
         * returns an otherwise identical event flagged as an ad, and the original is left
         * unchanged.
         */
        fun copy(isAds : Boolean= this.isAds):Event{
            val event = Event()
            event.EventId = this.EventId
            event.ConfigId = this.ConfigId
            event.GroupId = this.GroupId
            event.UserId = this.UserId
            event.Title = this.Title
            event.EventTime = this.EventTime
            event.EventEndTime = this.EventEndTime
            event.ReminderTime = this.ReminderTime
            event.IsReminderSet = this.IsReminderSet
            event.Location = this.Location
            event.Address = this.Address
            event.EventDetails = this.EventDetails
            event.IsForecastOn = this.IsForecastOn
            // The same WeatherForecast instance is assigned, so the copy and the original share
            // it. Changes made through one are visible through the other.
            event.WeatherForecast = this.WeatherForecast
            event.Latitude = this.Latitude
            event.Longitude = this.Longitude
            event.IsAttendanceSet = this.IsAttendanceSet
            event.IsWhoAvailableSet = this.IsWhoAvailableSet
            event.TimeZone = this.TimeZone
            event.Reoccurring = this.Reoccurring
            event.CreatedOn = this.CreatedOn
            event.ModifiedOn = this.ModifiedOn
            event.Inactive = this.Inactive
            event.APNSProcessed = this.APNSProcessed
            event.IsReleased = this.IsReleased
            event.GCMProcessed = this.GCMProcessed
            event.IsProcessed = this.IsProcessed
            event.CompletedOn = this.CompletedOn
            event.CustomFieldData = this.CustomFieldData
            event.CSTEventTime = this.CSTEventTime
            event.CSTEventEndTime = this.CSTEventEndTime
            event.MapType = this.MapType
            event.Label1 = this.Label1
            event.Value1 = this.Value1
            event.Label2 = this.Label2
            event.Value2 = this.Value2
            event.IsEmailProcessed = this.IsEmailProcessed
            event.IsAllDay = this.IsAllDay
            event.UntilDateTime = this.UntilDateTime
            event.CSTUntilDateTime = this.CSTUntilDateTime
            event.DisplayEventTime = this.DisplayEventTime
            event.DisplayEventEndTime = this.DisplayEventEndTime
            event.ReminderTimeLabel = this.ReminderTimeLabel
            event.Attendance = this.Attendance
            event.Comments = this.Comments
            event.OnSiteLocation = this.OnSiteLocation
            event.IsNew = this.IsNew
            event.IsIcalEvent = this.IsIcalEvent
            event.IcalFeedId = this.IcalFeedId
            event.IcalUID = this.IcalUID
            event.IsIcalEventUpdated = this.IsIcalEventUpdated
            event.EventTimeStamp = this.EventTimeStamp
            event.EventStatus = this.EventStatus
            event.EventResult = this.EventResult
            event.Place = this.Place
            event.ScoreUs = this.ScoreUs
            event.ScoreOpponent = this.ScoreOpponent
            event.EventResultOn = this.EventResultOn
            // Unlike the Parcel round trip, copy keeps the selection state.
            event.isSelected = this.isSelected
            event.IsUpdated = this.IsUpdated
            event.IsParticipantLimitSet = this.IsParticipantLimitSet
            event.MaximumParticipants = this.MaximumParticipants
            event.ParticipantCount = this.ParticipantCount
            event.Attachment = this.Attachment
            event.AttachmentThumb = this.AttachmentThumb
            event.isAds = isAds
            return event
        }
    }

}
