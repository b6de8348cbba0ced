// A stand-in for AppLovin MAX's MaxReward (the reward of a rewarded ad); the app reads none of its members.
package com.applovin.mediation;

public interface MaxReward {
}
