// Stand-in for CardStackView's SwipeableMethod (com.yuyakaido.android.cardstackview): whether the user may swipe cards by hand.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
