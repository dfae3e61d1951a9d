/*
 * Holds the relative endpoint paths that every Retrofit service interface in this package refers
 * to, plus the base address they resolve against. The values are const vals in a companion object
 * because Retrofit's HTTP method annotations accept only compile-time constants. Changing a value
 * here changes every call that uses it.
 */
package com.brivodor.myrec.app.api

/**
 * The class holds no state of its own; it only serves as a namespace for its companion's
 * constants.
 */
class UrlConfig {


    companion object {

        /**
         * Retrofit requires a base URL that ends in a slash, and each relative path below is
         * appended after it.
         */
        const val BASE_API = "https://www.notes-api.example/note/"

        /**
         * Used by FileService for multipart uploads.
         */
        const val FILE_UPLOAD = "upload"


        /**
         * Account, registration, login and verification-code paths; SMS_CODE and TAG_LIST back
         * SMSService and TagService.
         */
        const val LOGIN = "login"
        const val LOGIN_WX = "wxLogin"
        const val PERFECT_INFO = "perfectUserInfo"
        const val APPLY_DOWNLOAD = "applyDownload"
        const val LOGOUT = "logout"
        const val PRICE_INFO = "getPriceInfo"
        const val FORGET = "forgetPwd"
        const val MODIFY_PHONE = "modifyTelephone"
        const val REGISTER = "register"
        const val SMS_CODE = "getValidCode"
        const val TAG_LIST = "getAllLabel"


        /**
         * User profile, system message and contact paths, all read by UserService.
         */
        const val USER_INFO = "userInfo"
        const val SYS_MSG_LIST = "getSysMsgList"
        const val SYS_MSG_READ = "setIsRead"
        const val SYS_SERVICE = "getContactInfo"

        const val CALENDER = "calendar"


        /**
         * PUNCH_GET and PUNCH_UP share one value, so both PunchService calls reach the same
         * endpoint and differ only in their queries.
         */
        const val PUNCH_ADD = "addPunchClock"
        const val PUNCH_UPDATE = "updatePunchClock"
        const val PUNCH_GET = "summaryClock"
        const val PUNCH_UP = "summaryClock"
        const val PUNCH_DELETE = "deletePunchClockById"


        /**
         * Note paths for NoteService; the item paths that follow address single items inside a
         * note.
         */
        const val NOTE_ADD = "addNote"
        const val NOTE_UPDATE = "updateNote"
        const val NOTE_TOP = "toTopNote"
        const val NOTE_SEARCH = "searchNoteByKey"
        const val NOTE_DELETE = "deleteNote"
        const val NOTE_INFO = "getNoteInfo"
        const val NOTE_DETAIL_ITEM = "getNoteAndItemsInfo"
        const val NOTE_MAIN_LIST = "getNoteAndItemsByUserId"

        const val NOTE_ITEM_ADD = "addNoteItems"
        const val NOTE_ITEM_UPDATE = "updateNoteItems"
        const val NOTE_ITEM_DELETE = "deleteNoteItems"
        const val NOTE_ITEM_BY_NOTE = "getNoteItemsInfo"


        /**
         * Diary paths used by DayService.
         */
        const val DAY_ADD = "addOrUpdateDiary"
        const val DAY_ALL = "getDiaryByUserId"
        const val DAY_SEARCH = "diarySearch"

        /**
         * Home screen paths used by HomeService, including punching and cancelling a punch for a
         * date.
         */
        const val HOME = "home"
        const val HOME_PUNCH = "punchClock "
        const val HOME_PUNCH_C = "cancelPunchClock  "
        const val HOME_WEATHER = "setWeather"

        /**
         * Quota paths for SeekService; month-scoped calls pass the month as monName, and the
         * yearly call passes yearName.
         */
        const val SEEK_DAY = "getDayQuotaInfo"
        const val SEEK_MONTH = "getMonQuotaInfo"
        const val SEEK_YEAR = "getEveryMonQuotaInfo"
        const val SEEK_ADD_UPDATE = "addOrUpdateQuota"
        const val SEEK_SUM_MONTH = "summaryQuotaByMonName"
        const val SEEK_SET = "setQuotaType"
        const val SEEK_REMARK_GET = "getMonRemarkInfo"
        const val SEEK_REMARK_UPDATE = "addOrUpdateMonRemark"

        /**
         * Content, comment, reply, like and evaluation paths used by QAService.
         */
        const val QA_ALL = "getAllOpenContents"
        const val QA_SEARCH = "getAllOpenContentsByKey"
        const val QA_MY = "myContents"
        const val QA_SINGLE = "getContentInfo"
        const val QA_ADD = "addContent"
        const val QA_RECEIVED = "getPushContent"
        const val QA_DETAIL = "getContentDetail"
        const val COMMENT_ADD = "addCommentInfo"
        const val REPLY_ADD = "addReply"
        const val REPLY_ADD_TOU = "addCommentReply"
        const val LIKE_ADD = "addLikeNum"
        const val COMMENT_ADD_LIKE = "addCommontLikeNum"
        const val QA_ADD_EVA = "addEvaluate"
        const val REPLY_HIDE = "hideReply"


        /**
         * Matter bank and matter item paths used by MatterService.
         */
        const val MATTER_SEARCH = "searchMatterBankByKey"
        const val MATTER_LIST = "getMatterBankByUserId"
        const val MATTER_ADD = "addMatterBank"
        const val MATTER_UPDATE = "updateMatterBank"
        const val MATTER_DELETE = "deleteMatterBank"
        const val MATTER_DETAIL = "getMatterBankAndItems"
        const val MATTER_ITEM_ADD = "addMatterItems"
        const val MATTER_ITEM_SEARCH = "getMatterItemsInfo"
        const val MATTER_ITEM_UPDATE = "updateMatterItems"
        const val MATTER_ITEM_DELETE = "deleteMatterItems"

        /**
         * Review workflow paths used by CheckerService.
         */
        const val CHECKER_APPLY = "applyContentMng"
        const val CHECKER_LIST = "getAllAuditorContents"
        const val CHECKER_DO = "auditorContent"
    }
}
