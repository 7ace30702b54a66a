package com.zennotor.util.di

/**
 * Marker annotation for the main thread handler instance.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidMainHandler
