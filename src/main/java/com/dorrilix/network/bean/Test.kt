package com.dorrilix.network.bean

/** A home banner of ApiInterface.getHomeBanner; nothing reads its fields. */
class Test
