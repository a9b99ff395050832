package unnamed

/** The signed-in session came from WeChat login: a session user is saved and the phone-only route is not set. */
object WeChatSession {
    @JvmStatic fun isLoggedIn(): Boolean = SessionManager.isLoggedIn() && !LoginRouteStore.isLoggedIn()
}
