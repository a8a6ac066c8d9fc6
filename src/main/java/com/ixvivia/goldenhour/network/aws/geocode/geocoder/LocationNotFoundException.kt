package com.ixvivia.goldenhour.network.aws.geocode.geocoder

/** A [RuntimeException] that indicates a location could not be found. */
class LocationNotFoundException : RuntimeException()
