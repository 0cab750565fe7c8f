package com.valvinex.app.adapter

/** NewProfileActivity's name for the tab pager adapter (addFragment(fragment, title)). */
typealias ProfileTabViewPagerAdapter = FavouriteViewPagerAdapter
