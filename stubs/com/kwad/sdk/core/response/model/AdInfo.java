// Stand-in for the Kuaishou ad SDK: the ad data fields the app reads (base info, conversion, material).
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the fields the app reads; the Kuaishou model has many more.
 */
public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public AdConversionInfo adConversionInfo = new AdConversionInfo();
    public AdMaterialInfo adMaterialInfo = new AdMaterialInfo();

    public static class AdBaseInfo {
        public String adDescription;
        public String appIconUrl;
        public String appName;
        public String appPackageName;
        public String convUrl;
        public String corporationName;
        public String productName;
    }

    public static class AdConversionInfo {
        public String appDownloadUrl;
        public String deeplinkUrl;
        public String h5Url;
    }

    public static class AdMaterialInfo {
        public int materialType;
        public List<MaterialFeature> materialFeatureList = new ArrayList<>();

        public static class MaterialFeature {
            public String coverUrl;
            public String materialUrl;
        }
    }
}
