/*
 * Labels each enum constant with a readable text, kept in from and read through getFrom.
 */
package com.valvinex.app.config

enum class FROM(from: String) {
    Dashboad("Dashboard"),
    Menu("Menu"),
    Notification("Notification"),
    StarPoint("Star point screen"),
    MyAccount("My Account"),
    Deeplink("Deeplink"),
    Card("Insight Card"),
    Gift("Gift Screen"),
    AskQuestion("Ask Question Screen"),
    RubyDetailPage("Ruby Detail Page"),
    DiamondDetailPage("Diamond Detail Page"),
    MyStarPoint("My Star Point Page"),
    MatchCard("Card"),
    MyMatchs("Screen");

    val from: String
    /**
     * JvmName gives Java callers a name that does not clash with the property's own getFrom
     * getter.
     */
    @JvmName("getFromOf") fun getFrom() = from
    init {
        this.from = from
    }

}
