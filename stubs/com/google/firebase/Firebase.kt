// Stand-in for Firebase's entry object com.google.firebase.Firebase (firebase-common is not served
// by Maven Central): the receiver its product extensions (crashlytics.ext) hang on.
package com.google.firebase

object Firebase
