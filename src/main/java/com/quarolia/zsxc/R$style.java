/*
 * Holds one int constant per named style, so code can refer to a style by a compile-time name
 * rather than a raw number. The class has only static final fields and no methods, so there is no
 * shared state and no call order to keep. Each field is a constant expression, so Java copies its
 * value into every class that reads it when that class is compiled, and a changed value reaches
 * only code that is compiled again.
 */
package com.quarolia.zsxc;

public final class R$style {

    public static final int AppTheme = 2132082699;

    public static final int BottomSheetDialog = 2132082982;

    public static final int CircularImageView = 2132082989;

    public static final int CustomLoginWarnDialogStyle = 2132082992;

    public static final int GuideText = 2132083009;

    public static final int ImageTextButton = 2132083012;

    public static final int PayCustomDialog = 2132083038;

    public static final int RoundedCorners = 2132083058;

    public static final int ShadowText = 2132083077;

    public static final int TemplateTabLayout = 2132083145;

    public static final int TemplateTabTextAppearance = 2132083146;

    public static final int TextButton = 2132083267;

    public static final int TextButton2 = 2132083268;

    /**
     * The underscores take the place of the dots in the style's resource name, since a Java field
     * name cannot contain a dot.
     */
    public static final int Theme_AppCompat_Translucent_Splash = 2132083291;

    public static final int Theme_WatermarkCamera = 2132083379;

    public static final int TranslucentWindowBackground = 2132083493;

    public static final int WatermarkContentText = 2132083497;

    public static final int WatermarkNotesShadowText = 2132083498;

    public static final int WatermarkNotesText = 2132083499;

    public static final int WatermarkPropertyContentText = 2132083500;

    public static final int WatermarkPropertyNotesText = 2132083501;

    public static final int WatermarkTitleShadowText = 2132083502;

    public static final int WatermarkTitleText = 2132083503;

    public static final int WatermarkTypeText = 2132083504;

    public static final int altitude_name_tx = 2132083879;

    public static final int bottomSheetStyleWrapper = 2132083889;

    public static final int camera_mode_text_selected = 2132083891;

    public static final int camera_mode_text_unselected = 2132083892;

    public static final int circleImgStyle = 2132083894;

    public static final int roundedCornerStyle = 2132083908;
}
