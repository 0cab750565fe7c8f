// Stand-in for CardStackView's StackFrom (com.yuyakaido.android.cardstackview): the side the cards behind the top one show on.
package com.yuyakaido.android.cardstackview;

public enum StackFrom { None, Top, Bottom }
