// Stand-in for TopOn's interstitial type (the app only keeps a field of it).
package com.anythink.interstitial.api;

public class ATInterstitial {
}
