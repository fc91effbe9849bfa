/*
 * Holds counts of put calls and of failed and successful get calls; every count starts at -1, so
 * an unset count differs from a real zero.
 */
package com.kwad.sdk.utils.kvrecord;

import com.ksad.json.annotation.KsJson;

@KsJson
public class KvOperationRecord {

    public int putCount = -1;
    public int getFailedCount = -1;
    public int getSuccessCount = -1;

    @Override
    public String toString() {
        return "KvOperationRecord{" +
                "putCount=" + putCount +
                ", getFailedCount=" + getFailedCount +
                ", getSuccessCount=" + getSuccessCount +
                '}';
    }
}
