package com.ixvivia.goldenhour.network.aws.geocode.cache

/** A [RuntimeException] that indicates the geocode has not been cached. */
class GeocodeNotCachedException : RuntimeException()
