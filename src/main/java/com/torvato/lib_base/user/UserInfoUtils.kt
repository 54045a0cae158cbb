package com.torvato.lib_base.user

/**
 * The signed-in user's membership. Sign-in is the maker's service and is not here: nothing in
 * the app makes a user VIP.
 */
class UserInfoUtils private constructor() {
    /**
     * Starts false in each process.
     */
    var isVip = false

    companion object {
        private val instance = UserInfoUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
