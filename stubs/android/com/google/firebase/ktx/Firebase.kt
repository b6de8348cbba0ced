// A stand-in for Firebase's ktx entry object `Firebase`, which the analytics and auth stand-ins
// extend with `Firebase.analytics` and `Firebase.auth`.
package com.google.firebase.ktx

object Firebase
