// A stand-in for Firebase Auth's FirebaseUser, made from the Google account a credential belongs to.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class FirebaseUser {
    private final GoogleSignInAccount account;

    FirebaseUser(GoogleSignInAccount account) {
        this.account = account;
    }

    public String getUid() {
        // The Google account id, not a uid of Firebase's own.
        return account.getId();
    }

    public String getEmail() {
        return account.getEmail();
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public Uri getPhotoUrl() {
        return account.getPhotoUrl();
    }
}
