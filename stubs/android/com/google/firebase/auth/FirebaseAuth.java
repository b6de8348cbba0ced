// A stand-in for Firebase Auth: no network. signInWithCredential succeeds with a user made from the
// signed-in Google account whose ID token the credential holds (see the GoogleSignIn stand-in), and
// fails when there is none.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Memory only, unlike Firebase Auth, which keeps the user across restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.accountWithIdToken(credential.idToken);
        if (account == null) {
            return new Task<>(null, new Exception("no signed-in Google account has this ID token"));
        }
        currentUser = new FirebaseUser(account);
        return new Task<>(new AuthResult() {}, null);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
