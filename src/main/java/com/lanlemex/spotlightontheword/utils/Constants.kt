/*
 * Gathers shared constants: service and player notification action strings, paging sizes, post
 * type keys, and the field names used as keys for stored records.
 */
package com.lanlemex.spotlightontheword.utils

object Constants {
    const val NOTIFICATION_ID = 1
    const val SERVICE_START = "SERVICE_START"
    const val SERVICE_STOP = "SERVICE_STOP"
    //Player Notification Actions
    const val MUSIC_PLAY = "MUSIC_PLAY"
    const val MUSIC_NEXT = "MUSIC_NEXT"
    const val MUSIC_PREV = "MUSIC_PREV"
    //Pagination
    const val PAGE_SIZE = 10
    /**
     * The initial load hint is twice PAGE_SIZE, so the first load asks for 20 items instead of 10.
     */
    const val PAGE_INITIAL_LOAD_SIZE_HINT = 20
    const val PAGE_PREFETCH_DISTANCE = 6

    /**
     * Lowercase type keys; note that VIDS is the singular "vid".
     */
    const val QUOTE = "quote"
    const val ARTICLE = "article"
    const val POST = "post"
    const val VIDS = "vid"

    //FIELDS
    const val SOTW = "SOTW"
    const val ADMIN = "admin"
    const val URL = "url"
    const val TOKEN = "token"
    const val EMAIL = "email"
    const val VID_ID = "vidid"
    const val AUDIO = "audio"
    const val VIEWS = "views"
    const val TYPE = "type"
    const val TITLE = "title"
    const val IS_NEW = "isnew"
    const val LAST_SEEN = "lastseen"
    const val STATUS = "status"
    const val BODY = "body"
    const val DESC = "desc"
    const val SIZE = "size"
    const val PHONE = "phone"
    const val NAME = "name"
    const val DURATION = "duration"
    const val ROLE = "role"
    const val IMG = "img"
    const val DOR = "dor"
    const val EXTENSION = "ext"
    const val NOTIFICATIONS = "notify"
    const val PREACHER = "preacher"
    const val UUID = "uuid"
}
