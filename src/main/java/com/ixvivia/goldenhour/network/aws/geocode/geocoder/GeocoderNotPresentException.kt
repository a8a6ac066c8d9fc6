package com.ixvivia.goldenhour.network.aws.geocode.geocoder

/** A [RuntimeException] that indicates the device does not have access to a Geocoder. */
class GeocoderNotPresentException : RuntimeException()
