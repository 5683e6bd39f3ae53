/*
 * Holds one message record in memory and moves it between Android components by flattening it into
 * a Parcel and rebuilding it again. Most fields are strings, a few are int or long counts and
 * timestamps, one is a boolean, and the rest are two comment lists, a photo list and one replies
 * object. writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with the same read and write types, because a Parcel holds no field names. CREATOR is the entry
 * point Android uses to rebuild instances, and copy produces a new instance with fresh list
 * containers.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is private and reached only through the accessors below or the parcel and copy
 * paths. No method here checks or converts a value, so whatever a setter receives is what later
 * gets written to a parcel or carried into a copy.
 */
public class Messages implements Parcelable {

    /**
     * Writes the fields one after another with no names or tags, so the reading constructor can
     * only recover them by consuming the same types in the same sequence. Adding, removing or
     * reordering a write here without the matching change in the Parcel constructor shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString returns null for it, so string fields
        // that were never set arrive as null on the other side.
        dest.writeString(this.MessageId);
        dest.writeString(this.GroupId);
        dest.writeString(this.UserId);
        dest.writeString(this.APNSProcessed);
        dest.writeString(this.IsReleased);
        dest.writeString(this.Message);
        dest.writeString(this.Title);
        dest.writeString(this.IsDirectMessage);
        dest.writeString(this.ScheduleTime);
        dest.writeString(this.IsScheduleOn);
        // IsCommentsOn is the first non-string field, so its writeInt must line up with the
        // readInt in the constructor; writing it as a string would misalign every field after it.
        dest.writeInt(this.IsCommentsOn);
        dest.writeString(this.Location);
        dest.writeString(this.Address);
        dest.writeString(this.TimeZone);
        dest.writeString(this.Latitude);
        dest.writeString(this.Longitude);
        dest.writeString(this.ParentMessageId);
        dest.writeString(this.Question);
        dest.writeString(this.Photo);
        dest.writeString(this.MessageAttachmentType);
        dest.writeString(this.Option1);
        dest.writeString(this.Option2);
        dest.writeString(this.Option3);
        dest.writeString(this.Option4);
        dest.writeString(this.Option5);
        dest.writeString(this.CorrectOption);
        dest.writeString(this.ConfigId);
        dest.writeString(this.CampusId);
        dest.writeString(this.CategoryId);
        dest.writeString(this.iServGuid);
        dest.writeString(this.CodeSegmentId);
        dest.writeString(this.CodeIndentifier);
        dest.writeString(this.ItemGuid);
        dest.writeString(this.GCMProcessed);
        dest.writeString(this.CompletedOn);
        dest.writeString(this.CreatedOn);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.Inactive);
        dest.writeString(this.RootMessageId);
        dest.writeString(this.ReplyToMessageId);
        dest.writeString(this.MapType);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeString(this.mPhoto);
        dest.writeString(this.mPhoto2x);
        dest.writeString(this.CreatedTime);
        dest.writeString(this.msgAdmin);
        dest.writeString(this.attachmentTypeLabel);
        // A count and then a long timestamp sit among the strings here; each needs its matching
        // readInt and readLong in the same position on the read side.
        dest.writeInt(this.directMessageCount);
        dest.writeLong(this.CreatedOnTimeStamp);
        dest.writeString(this.SortMessageId);
        dest.writeInt(this.UnRead);
        dest.writeString(this.ReplaceMessageId);
        dest.writeInt(this.grpmsgcommentstotal);
        dest.writeInt(this.PhotoCount);
        dest.writeLong(this.MsgSortingTimeStamp);
        // writeTypedList writes a size and then each element through its own writeToParcel; a null
        // list is written as a marker that createTypedArrayList turns back into null, not into an
        // empty list.
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.grpmsgcomments);
        dest.writeTypedList(this.PhotoList);
        // writeParcelable records the object's class name before its contents, which is why the
        // read side needs a class loader that can find that class; a null mcqreplies is written as
        // null and read back as null.
        dest.writeParcelable(this.mcqreplies, flags);
        dest.writeString(this.IsMarkedImportant);
        dest.writeInt(this.EventsCount);
        dest.writeInt(this.PhotosCount);
        dest.writeInt(this.MembersCount);
        dest.writeInt(this.MessagesCount);
        dest.writeString(this.EmojiId);
        dest.writeString(this.TotalLikes);
        dest.writeString(this.Attachment);
        dest.writeString(this.IsModified);
        dest.writeString(this.AliasMessage);
        dest.writeString(this.LocationImage);
        dest.writeString(this.isViewedByLeader);
        // The boolean is stored as a single byte, 1 for true and 0 for false; the constructor
        // treats any non-zero byte as true.
        dest.writeByte((byte) (this.isAds ? 1 : 0));
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors or other special
     * objects needing extra handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its declared default: null for strings, lists and the replies object,
     * 0 for the numbers and false for isAds. copy starts from this state and then fills each field
     * in.
     */
    public Messages() {
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     * For example, IsCommentsOn is the eleventh value in both methods; if one side moved it,
     * readInt would consume bytes belonging to a string and every later field would come out
     * wrong.
     */
    public Messages(Parcel in) {
        this.MessageId = in.readString();
        this.GroupId = in.readString();
        this.UserId = in.readString();
        this.APNSProcessed = in.readString();
        this.IsReleased = in.readString();
        this.Message = in.readString();
        this.Title = in.readString();
        this.IsDirectMessage = in.readString();
        this.ScheduleTime = in.readString();
        this.IsScheduleOn = in.readString();
        // Must stay a readInt because the writer uses writeInt at this same position.
        this.IsCommentsOn = in.readInt();
        this.Location = in.readString();
        this.Address = in.readString();
        this.TimeZone = in.readString();
        this.Latitude = in.readString();
        this.Longitude = in.readString();
        this.ParentMessageId = in.readString();
        this.Question = in.readString();
        this.Photo = in.readString();
        this.MessageAttachmentType = in.readString();
        this.Option1 = in.readString();
        this.Option2 = in.readString();
        this.Option3 = in.readString();
        this.Option4 = in.readString();
        this.Option5 = in.readString();
        this.CorrectOption = in.readString();
        this.ConfigId = in.readString();
        this.CampusId = in.readString();
        this.CategoryId = in.readString();
        this.iServGuid = in.readString();
        this.CodeSegmentId = in.readString();
        this.CodeIndentifier = in.readString();
        this.ItemGuid = in.readString();
        this.GCMProcessed = in.readString();
        this.CompletedOn = in.readString();
        this.CreatedOn = in.readString();
        this.ModifiedOn = in.readString();
        this.Inactive = in.readString();
        this.RootMessageId = in.readString();
        this.ReplyToMessageId = in.readString();
        this.MapType = in.readString();
        this.FirstName = in.readString();
        this.LastName = in.readString();
        this.mPhoto = in.readString();
        this.mPhoto2x = in.readString();
        this.CreatedTime = in.readString();
        this.msgAdmin = in.readString();
        this.attachmentTypeLabel = in.readString();
        this.directMessageCount = in.readInt();
        this.CreatedOnTimeStamp = in.readLong();
        this.SortMessageId = in.readString();
        this.UnRead = in.readInt();
        this.ReplaceMessageId = in.readString();
        this.grpmsgcommentstotal = in.readInt();
        this.PhotoCount = in.readInt();
        this.MsgSortingTimeStamp = in.readLong();
        // createTypedArrayList builds a new ArrayList and makes each element with the given
        // CREATOR, so the rebuilt lists are new objects, not the sender's lists.
        this.comments = in.createTypedArrayList(MessageComments.CREATOR);
        this.grpmsgcomments = in.createTypedArrayList(com.mirivex.groupchat.mvp.data.Comments.CREATOR);
        this.PhotoList = in.createTypedArrayList(Photos.CREATOR);
        // The McqReplies class loader is passed so readParcelable can resolve the class name that
        // writeParcelable stored ahead of the object's contents.
        this.mcqreplies = in.readParcelable(McqReplies.class.getClassLoader());
        this.IsMarkedImportant = in.readString();
        this.EventsCount = in.readInt();
        this.PhotosCount = in.readInt();
        this.MembersCount = in.readInt();
        this.MessagesCount = in.readInt();
        this.EmojiId = in.readString();
        this.TotalLikes = in.readString();
        this.Attachment = in.readString();
        this.IsModified = in.readString();
        this.AliasMessage = in.readString();
        this.LocationImage = in.readString();
        this.isViewedByLeader = in.readString();
        // Reverses the byte encoding used for isAds at the end of writeToParcel; this must remain
        // the last read because it was the last write.
        this.isAds = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field to turn a Parcel back into Messages, for example
     * when the object travels through an Intent or a Bundle.
     */
    public static Parcelable.Creator<Messages> CREATOR = new Parcelable.Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel source) {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    /**
     * Copies every field into a new instance. Strings, numbers and the boolean are assigned
     * directly, the three lists get new ArrayList containers holding the same element objects, and
     * mcqreplies is shared as the same reference.
     */
    public Messages copy() {
        Messages messages = new Messages();

        messages.MessageId = this.MessageId;
        messages.GroupId = this.GroupId;
        messages.UserId = this.UserId;
        messages.APNSProcessed = this.APNSProcessed;
        messages.IsReleased = this.IsReleased;
        messages.Message = this.Message;
        messages.Title = this.Title;
        messages.IsDirectMessage = this.IsDirectMessage;
        messages.ScheduleTime = this.ScheduleTime;
        messages.IsScheduleOn = this.IsScheduleOn;
        messages.IsCommentsOn = this.IsCommentsOn;
        messages.Location = this.Location;
        messages.Address = this.Address;
        messages.TimeZone = this.TimeZone;
        messages.Latitude = this.Latitude;
        messages.Longitude = this.Longitude;
        messages.ParentMessageId = this.ParentMessageId;
        messages.Question = this.Question;
        messages.Photo = this.Photo;
        messages.MessageAttachmentType = this.MessageAttachmentType;
        messages.Option1 = this.Option1;
        messages.Option2 = this.Option2;
        messages.Option3 = this.Option3;
        messages.Option4 = this.Option4;
        messages.Option5 = this.Option5;
        messages.CorrectOption = this.CorrectOption;
        messages.ConfigId = this.ConfigId;
        messages.CampusId = this.CampusId;
        messages.CategoryId = this.CategoryId;
        messages.iServGuid = this.iServGuid;
        messages.CodeSegmentId = this.CodeSegmentId;
        messages.CodeIndentifier = this.CodeIndentifier;
        messages.ItemGuid = this.ItemGuid;
        messages.GCMProcessed = this.GCMProcessed;
        messages.CompletedOn = this.CompletedOn;
        messages.CreatedOn = this.CreatedOn;
        messages.ModifiedOn = this.ModifiedOn;
        messages.Inactive = this.Inactive;
        messages.RootMessageId = this.RootMessageId;
        messages.ReplyToMessageId = this.ReplyToMessageId;
        messages.MapType = this.MapType;
        messages.FirstName = this.FirstName;
        messages.LastName = this.LastName;
        messages.mPhoto = this.mPhoto;
        messages.mPhoto2x = this.mPhoto2x;
        messages.CreatedTime = this.CreatedTime;
        messages.msgAdmin = this.msgAdmin;
        messages.attachmentTypeLabel = this.attachmentTypeLabel;
        messages.directMessageCount = this.directMessageCount;
        messages.CreatedOnTimeStamp = this.CreatedOnTimeStamp;
        messages.SortMessageId = this.SortMessageId;
        messages.UnRead = this.UnRead;
        messages.ReplaceMessageId = this.ReplaceMessageId;
        messages.grpmsgcommentstotal = this.grpmsgcommentstotal;
        // PhotoCount here resolves to this instance's field because no local name shadows it, so
        // it copies exactly like the lines around it.
        messages.PhotoCount = PhotoCount;
        messages.MsgSortingTimeStamp = this.MsgSortingTimeStamp;
        // Wrapping the list in a new ArrayList means adding or removing entries on the copy's list
        // leaves the original's list unchanged, while edits made to an element object show up in
        // both. A null list stays null in the copy because the new instance starts with null.
        if (comments != null) {
            messages.comments = new ArrayList<MessageComments>(comments);
        }
        if (grpmsgcomments != null) {
            messages.grpmsgcomments = new ArrayList<Comments>(grpmsgcomments);
        }
        if (PhotoList != null) {
            messages.PhotoList = new ArrayList<Photos>(PhotoList);
        }
        // Not duplicated: the copy and the original point to one McqReplies object, so a change
        // made through either is visible from both.
        messages.mcqreplies = this.mcqreplies;
        messages.IsMarkedImportant = this.IsMarkedImportant;
        messages.EventsCount = this.EventsCount;
        messages.PhotosCount = this.PhotosCount;
        messages.MembersCount = this.MembersCount;
        messages.MessagesCount = this.MessagesCount;
        messages.EmojiId = this.EmojiId;
        messages.TotalLikes = this.TotalLikes;
        messages.Attachment = this.Attachment;
        messages.IsModified = this.IsModified;
        messages.AliasMessage = this.AliasMessage;
        messages.LocationImage = this.LocationImage;
        messages.isViewedByLeader = this.isViewedByLeader;
        messages.isAds = this.isAds;
        return messages;
    }

    /**
     * Builds the full copy first and then overwrites only the ad flag. For example, copy(true) on
     * a message whose isAds is false returns a copy with isAds true and leaves the original at
     * false.
     */
    public Messages copy(boolean isAds) {
        Messages messages = this.copy();
        messages.isAds = isAds;
        return messages;
    }

    /**
     * Several of these, such as the Is-prefixed flags, are kept as strings rather than booleans;
     * nothing in this class interprets or compares their values.
     */
    private String MessageId, GroupId, UserId, APNSProcessed,
            IsReleased, Message, Title, IsDirectMessage;
    private String ScheduleTime, IsScheduleOn;
    /**
     * Unlike the string flags around it, this one is an int, which is why it is parcelled with
     * writeInt and readInt.
     */
    private int IsCommentsOn;
    private String Location = null;
    private String Address = null;
    private String TimeZone = null;
    /**
     * Coordinates are kept as text and never parsed here, so any format the setter receives is
     * passed through unchanged.
     */
    private String Latitude = null;
    private String Longitude = null;

    private String ParentMessageId = null;
    private String Question = null;
    private String Photo = null;
    private String MessageAttachmentType = null;
    private String Option1 = null;
    private String Option2 = null;
    private String Option3 = null;
    private String Option4 = null;
    private String Option5 = null;
    private String isViewedByLeader = null;
    private String CorrectOption = null;
    private String ConfigId = null;

    private String CampusId = null;
    private String CategoryId = null;
    private String iServGuid = null;
    private String CodeSegmentId = null;
    private String CodeIndentifier = null;
    private String ItemGuid = null;
    private String GCMProcessed = null;
    private String CompletedOn = null;
    private String CreatedOn = null;
    private String ModifiedOn = null;

    private String Inactive = null;
    private String RootMessageId = null;
    private String ReplyToMessageId = null;
    private String MapType = null;
    private String FirstName = null;
    private String LastName = null;
    /**
     * The null initializer applies only to mPhoto2x, but mPhoto is also null by default as a
     * reference field, so both start out null.
     */
    private String mPhoto, mPhoto2x = null;
    private String CreatedTime = null;
    private String msgAdmin = null;
    private String attachmentTypeLabel = null;
    /**
     * Counters default to 0 whether or not they carry an explicit initializer.
     */
    private int directMessageCount = 0;
    /**
     * Without an initializer this starts at 0 until a setter or the parcel constructor assigns it.
     */
    private long CreatedOnTimeStamp;
    private String SortMessageId = null;
    private int UnRead;
    private String ReplaceMessageId = null;

    private int grpmsgcommentstotal = 0;
    private int PhotoCount = 0;
    /**
     * A second long timestamp kept separately from CreatedOnTimeStamp; both are carried through
     * the parcel and copy paths unchanged.
     */
    private long MsgSortingTimeStamp;
    private String LocationImage = null;
    private String IsMarkedImportant;
    private int EventsCount;
    private int PhotosCount;
    private int MembersCount;
    private int MessagesCount;
    private String EmojiId;
    private String TotalLikes;
    private String Attachment;
    private String IsModified;
    private String AliasMessage;
    /**
     * Defaults to false; copy carries the current value, and copy(boolean) can override it.
     */
    private boolean isAds = false;
    /**
     * The lists and the replies object may be null; copy preserves null, and the parcel methods
     * write and read back null for them.
     */
    private List<MessageComments> comments;
    private List<Comments> grpmsgcomments;
    private McqReplies mcqreplies;
    private List<Photos> PhotoList;

    /**
     * The accessors from here on read or assign a single field with no checks, so null or any
     * string value is accepted and returned as stored.
     */
    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String value) {
        this.MessageId = value;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String value) {
        this.GroupId = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getAPNSProcessed() {
        return APNSProcessed;
    }

    public void setAPNSProcessed(String value) {
        this.APNSProcessed = value;
    }

    public String getIsReleased() {
        return IsReleased;
    }

    public void setIsReleased(String value) {
        this.IsReleased = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getIsDirectMessage() {
        return IsDirectMessage;
    }

    public void setIsDirectMessage(String value) {
        this.IsDirectMessage = value;
    }

    public String getScheduleTime() {
        return ScheduleTime;
    }

    public void setScheduleTime(String value) {
        this.ScheduleTime = value;
    }

    public String getIsScheduleOn() {
        return IsScheduleOn;
    }

    public void setIsScheduleOn(String value) {
        this.IsScheduleOn = value;
    }

    /**
     * Returns the int form of this flag, not a string like the neighbouring flag getters.
     */
    public int getIsCommentsOn() {
        return IsCommentsOn;
    }

    public void setIsCommentsOn(int value) {
        this.IsCommentsOn = value;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String value) {
        this.Latitude = value;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String value) {
        this.Longitude = value;
    }

    public String getParentMessageId() {
        return ParentMessageId;
    }

    public void setParentMessageId(String value) {
        this.ParentMessageId = value;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String value) {
        this.Question = value;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String value) {
        this.Photo = value;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String value) {
        this.TimeZone = value;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String value) {
        this.CreatedTime = value;
    }

    public String getMessageAttachmentType() {
        return MessageAttachmentType;
    }

    public void setMessageAttachmentType(String value) {
        this.MessageAttachmentType = value;
    }

    public String getOption1() {
        return Option1;
    }

    public void setOption1(String value) {
        this.Option1 = value;
    }

    public String getOption2() {
        return Option2;
    }

    public void setOption2(String value) {
        this.Option2 = value;
    }

    public String getOption3() {
        return Option3;
    }

    public void setOption3(String value) {
        this.Option3 = value;
    }

    public String getOption4() {
        return Option4;
    }

    public void setOption4(String value) {
        this.Option4 = value;
    }

    public String getOption5() {
        return Option5;
    }

    public void setOption5(String value) {
        this.Option5 = value;
    }

    public String getCorrectOption() {
        return CorrectOption;
    }

    public void setCorrectOption(String value) {
        this.CorrectOption = value;
    }

    public String getConfigId() {
        return ConfigId;
    }

    public void setConfigId(String value) {
        this.ConfigId = value;
    }

    public String getCampusId() {
        return CampusId;
    }

    public void setCampusId(String value) {
        this.CampusId = value;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String value) {
        this.CategoryId = value;
    }

    public String getiServGuid() {
        return iServGuid;
    }

    public void setiServGuid(String iServGuid) {
        this.iServGuid = iServGuid;
    }

    public String getCodeSegmentId() {
        return CodeSegmentId;
    }

    public void setCodeSegmentId(String value) {
        this.CodeSegmentId = value;
    }

    public String getCodeIndentifier() {
        return CodeIndentifier;
    }

    public void setCodeIndentifier(String value) {
        this.CodeIndentifier = value;
    }

    public String getItemGuid() {
        return ItemGuid;
    }

    public void setItemGuid(String value) {
        this.ItemGuid = value;
    }

    public String getGCMProcessed() {
        return GCMProcessed;
    }

    public void setGCMProcessed(String value) {
        this.GCMProcessed = value;
    }

    public String getCompletedOn() {
        return CompletedOn;
    }

    public void setCompletedOn(String value) {
        this.CompletedOn = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String value) {
        this.ModifiedOn = value;
    }

    public String getInactive() {
        return Inactive;
    }

    public void setInactive(String value) {
        this.Inactive = value;
    }

    public String getRootMessageId() {
        return RootMessageId;
    }

    public void setRootMessageId(String value) {
        this.RootMessageId = value;
    }

    public String getReplyToMessageId() {
        return ReplyToMessageId;
    }

    public void setReplyToMessageId(String value) {
        this.ReplyToMessageId = value;
    }

    public String getMapType() {
        return MapType;
    }

    public void setMapType(String value) {
        this.MapType = value;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    /**
     * Reads the same mPhoto field that writeToParcel and copy carry.
     */
    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public String getmPhoto2x() {
        return mPhoto2x;
    }

    public void setmPhoto2x(String mPhoto2x) {
        this.mPhoto2x = mPhoto2x;
    }

    public String getMsgAdmin() {
        return msgAdmin;
    }

    public void setMsgAdmin(String msgAdmin) {
        this.msgAdmin = msgAdmin;
    }

    public String getAttachmentTypeLabel() {
        return attachmentTypeLabel;
    }

    public void setAttachmentTypeLabel(String attachmentTypeLabel) {
        this.attachmentTypeLabel = attachmentTypeLabel;
    }

    public int getDirectMessageCount() {
        return directMessageCount;
    }

    public void setDirectMessageCount(int directMessageCount) {
        this.directMessageCount = directMessageCount;
    }

    public long getCreatedOnTimeStamp() {
        return CreatedOnTimeStamp;
    }

    public void setCreatedOnTimeStamp(long value) {
        this.CreatedOnTimeStamp = value;
    }

    public String getSortMessageId() {
        return SortMessageId;
    }

    public void setSortMessageId(String value) {
        this.SortMessageId = value;
    }

    public int getUnRead() {
        return UnRead;
    }

    public void setUnRead(int value) {
        this.UnRead = value;
    }

    public String getReplaceMessageId() {
        return ReplaceMessageId;
    }

    public void setReplaceMessageId(String value) {
        this.ReplaceMessageId = value;
    }

    public int getGrpmsgcommentstotal() {
        return grpmsgcommentstotal;
    }

    public void setGrpmsgcommentstotal(int grpmsgcommentstotal) {
        this.grpmsgcommentstotal = grpmsgcommentstotal;
    }

    public int getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(int value) {
        this.PhotoCount = value;
    }

    /**
     * Reads the same mPhoto2x field as getmPhoto2x, so the two getters always return the same
     * value.
     */
    public String getPhoto2x() {
        return mPhoto2x;
    }

    /**
     * Writes the same field as setmPhoto2x; a value set through either setter is seen by both
     * getters.
     */
    public void setPhoto2x(String mPhoto2x) {
        this.mPhoto2x = mPhoto2x;
    }

    public long getMsgSortingTimeStamp() {
        return MsgSortingTimeStamp;
    }

    public void setMsgSortingTimeStamp(long value) {
        this.MsgSortingTimeStamp = value;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this message's list directly.
     */
    public List<MessageComments> getComments() {
        return comments;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list also appear
     * here until copy or a parcel round trip gives a separate list.
     */
    public void setComments(List<MessageComments> comments) {
        this.comments = comments;
    }

    public List<Comments> getGrpmsgcomments() {
        return grpmsgcomments;
    }

    public void setGrpmsgcomments(List<Comments> grpmsgcomments) {
        this.grpmsgcomments = grpmsgcomments;
    }

    public List<Photos> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(List<Photos> photos) {
        this.PhotoList = photos;
    }

    /**
     * Returns the shared reference; copies made with copy point at the same object.
     */
    public McqReplies getMcqreplies() {
        return mcqreplies;
    }


    public void setMcqreplies(McqReplies mcqreplies) {
        this.mcqreplies = mcqreplies;
    }

    public String getIsMarkedImportant() {
        return IsMarkedImportant;
    }

    public void setIsMarkedImportant(String value) {
        this.IsMarkedImportant = value;
    }

    public int getEventsCount() {
        return EventsCount;
    }

    public void setEventsCount(int value) {
        this.EventsCount = value;
    }

    public int getPhotosCount() {
        return PhotosCount;
    }

    public void setPhotosCount(int value) {
        this.PhotosCount = value;
    }

    public int getMembersCount() {
        return MembersCount;
    }

    public void setMembersCount(int value) {
        this.MembersCount = value;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public void setMessagesCount(int value) {
        this.MessagesCount = value;
    }

    public String getEmojiId() {
        return EmojiId;
    }

    public void setEmojiId(String value) {
        this.EmojiId = value;
    }

    /**
     * Likes are held as a string, so any numeric use must parse it outside this class.
     */
    public String getTotalLikes() {
        return TotalLikes;
    }

    public void setTotalLikes(String value) {
        this.TotalLikes = value;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String value) {
        this.Attachment = value;
    }

    public String getIsModified() {
        return IsModified;
    }

    public void setIsModified(String value) {
        this.IsModified = value;
    }

    public String getAliasMessage() {
        return AliasMessage;
    }

    public void setAliasMessage(String value) {
        this.AliasMessage = value;
    }

    public String getLocationImage() {
        return LocationImage;
    }

    public void setLocationImage(String value) {
        this.LocationImage = value;
    }

    public String getIsViewedByLeader() {
        return isViewedByLeader;
    }

    public void setIsViewedByLeader(String isViewedByLeader) {
        this.isViewedByLeader = isViewedByLeader;
    }

    /**
     * Reports the ad flag that copy(boolean) can set on a copy.
     */
    public boolean isAds() {
        return isAds;
    }

    /**
     * Assigns the ad flag on this instance only; copies made earlier keep their own value.
     */
    public void setAds(boolean ads) {
        isAds = ads;
    }
}
