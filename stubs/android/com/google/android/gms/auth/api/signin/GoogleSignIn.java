// A stand-in for Play services' GoogleSignIn: no network. The account comes back in the activity
// result that whoever plays the sign-in service supplies, built with resultIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** The account of the last successful sign-in result, until signOut. */
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** A sign-in activity result that holds the given account. */
    public static Intent resultIntent(GoogleSignInAccount account) {
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** Succeeds with the account in the result, or fails when the result holds none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            // A missing account fails with a plain Exception here, where Play services fails with
            // an ApiException.
            return new Task<>(null, new Exception("the sign-in result holds no account"));
        }
        signedIn = account;
        return new Task<>(account, null);
    }

    /** The signed-in account whose ID token this is, or null: what Firebase's stand-in signs in with. */
    public static GoogleSignInAccount accountWithIdToken(String idToken) {
        GoogleSignInAccount account = signedIn;
        return account != null && account.getIdToken() != null && account.getIdToken().equals(idToken) ? account : null;
    }
}
