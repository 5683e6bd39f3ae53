/*
 * Holds a photo upload result: approval flag, error code rc with message rm, and ids.
 */
package com.mirivex.groupchat.mvp.data

data class PhotoUploadResponse(
    var IsPhotoApproved: Int,//是否审核通过
    var MessageId: String,
    var PhotoId: String,
    var gid: String,
    var pns: Any,
    var rc: Int,//返回的错误码
    var rm: String,//rm里的错误信息
    var uid: String
)
