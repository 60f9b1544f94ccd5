package com.pelnevio.krecharge.util;

/**
 * Keys of values kept in CommonDB.
 */
public class Constants {
    /** JSON of the logged-in LoginUser; empty when nobody is logged in. */
    public static final String userResponse = "USER_RESPONSE";
    /** Name of the screen Splash resumes ("KycActivity", "EditProfileActivity", "MainActivity"). */
    public static final String db_open_activity = "DB_OPEN_ACTIVITY";
}
