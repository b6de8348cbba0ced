// A stand-in for AppLovin MAX's MaxError (a load or display error); the app reads none of its members.
package com.applovin.mediation;

public interface MaxError {
}
