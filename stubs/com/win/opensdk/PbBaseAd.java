// Stand-in for the Win/Pb ad SDK (com.win.opensdk, vendor unknown): base ad type the app receives.
package com.win.opensdk;

public class PbBaseAd {
}
