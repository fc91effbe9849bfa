// Stand-in for the Pangle/CSJ ad SDK: download-progress listener type (placeholder ads download nothing).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
