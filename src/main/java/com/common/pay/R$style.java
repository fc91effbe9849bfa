/*
 * Gives each style or theme resource a public static final int key starting with 0x7f15, passed to
 * calls such as Activity.setTheme, a Dialog constructor or Window.setWindowAnimations, which apply
 * the attributes the resource defines.
 */
package com.common.pay;

public final class R$style {

    public static final int BottomSheetDialog = 0x7f150126;
    public static final int CommonDialogAnim = 0x7f15012e;
    public static final int CustomLoginWarnDialogStyle = 0x7f150130;
    public static final int CustomSubStyle = 0x7f150131;
    public static final int DialogAnim = 0x7f150133;
    public static final int DialogTheme = 0x7f150138;
    public static final int HWLoginPageStyle = 0x7f150142;
    public static final int HonorLoginPageStyle = 0x7f150143;
    public static final int LoginParentStyle = 0x7f150147;
    public static final int PayCustomDialog = 0x7f15015e;
    public static final int Theme_CustomDialog = 0x7f15025c;
    public static final int Theme_VideoRing = 0x7f1502b2;
    public static final int TranslateTheme = 0x7f150323;
    public static final int bottomSheetStyleWrapper = 0x7f1504b1;
    /**
     * circle, dialogStyle and roundedCornerStyle are lowercase but are keys of the same kind; the
     * case of a style name does not change how its key is used.
     */
    public static final int circle = 0x7f1504b5;
    public static final int dialogStyle = 0x7f1504b9;
    public static final int roundedCornerStyle = 0x7f1504c4;
    public static final int show_bottom_in_out = 0x7f1504c5;
}
