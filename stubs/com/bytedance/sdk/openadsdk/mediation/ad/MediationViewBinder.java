// Stand-in for the GroMore mediation part of the Pangle SDK: view binder type passed with a native ad's views.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationViewBinder {
}
