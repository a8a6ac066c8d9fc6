package com.ixvivia.goldenhour.network.aws.geocode.geocoder

/** A [RuntimeException] that indicates the device's Geocoder failed to initialize. */
class GeocoderInitializationException : RuntimeException()
