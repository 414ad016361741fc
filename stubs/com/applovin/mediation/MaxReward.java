// Stand-in for AppLovin MAX's reward object passed to onUserRewarded (the app reads no member).
package com.applovin.mediation;

public interface MaxReward {
}
