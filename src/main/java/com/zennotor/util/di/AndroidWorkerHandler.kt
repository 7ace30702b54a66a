package com.zennotor.util.di

/**
 * Marker annotation for the background worker thread handler instance.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidWorkerHandler
