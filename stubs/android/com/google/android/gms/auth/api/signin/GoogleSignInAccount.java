// A stand-in for Play services' GoogleSignInAccount: the Google account a sign-in result carries.
// Whoever plays the sign-in service (a test, the start command) makes one and puts it in the
// activity result with GoogleSignIn.resultIntent.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import java.io.Serializable;

/**
 * Serializable and publicly built here, unlike Play services' Parcelable class.
 */
public class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, String photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
