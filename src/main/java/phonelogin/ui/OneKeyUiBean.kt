/*
 * Holds the texts, drawables, and string-valued colors and image paths for a one-key login page
 * and its second confirmation dialog. The nine constructor values must be supplied. The fourteen
 * body properties start as empty strings and are filled in afterwards through their setters.
 * Equality, hashing and printing are written by hand, and each walks all twenty-three properties.
 * Any property added later must go into equals, hashCode and toString together, or equal beans may
 * hash apart.
 */
package phonelogin.ui

import android.graphics.drawable.Drawable

/**
 * Every property is a var, so a bean stored in a HashSet or used as a HashMap key must not be
 * changed afterwards. hashCode reads every property, so a changed value moves the bean's hash.
 */
class OneKeyUiBean(
    // 用户协议文字
    var userProtocolName: String,
    // 隐私协议文字
    var privacyProtocolName: String,
    // 登录按钮文字
    var loginBtnText: String,
    var smsLoginContentText: String,
    var smsIcon: Drawable,
    // 第二页，标题文字
    var secondDialogTitleText: String,
    // 第二页，同意并登录按钮 文字
    var secondDialogBtnDoneText: String,
    // 第二页，未同意按钮 背景图
    var secondDialogBtnCancelBackground: Drawable,
    // 第二页，未同意按钮 文字
    var secondDialogBtnCancelText: String
) {
    // 手机号颜色 -> #
    var phoneNumberColor: String = ""
    // 认证颜色 -> #
    var phoneAuthColor: String = ""
    // 选中图片路径
    var selectedIconPath: String = ""
    // 未选中图片路径
    var unselectedIconPath: String = ""
    // 用户协议颜色
    var protocolContentColor: String = ""
    var protocolColor: String = ""
    // 登录按钮背景色
    var loginBtnColorBackgroundFilePath: String = ""
    var loginBtnTextColor: String = ""
    var smsLoginContentColor: String = ""
    // 第二页，标题
    var secondDialogTitleColor: String = ""
    // 第二页，内容
    var secondDialogContentColor: String = ""
    // 第二页，同意并登录按钮 文字
    var secondDialogBtnDoneTextColor: String = ""
    // 第二页，同意并登录按钮 背景图
    var secondDialogBtnDoneBackgroundFilePath: String = ""
    // 第二页，未同意按钮 颜色
    var secondDialogBtnCancelTextColor: String = ""

    /**
     * Returns false at the first differing property, checking in the same order hashCode folds
     * them. Strings compare by content. The two Drawable properties go through Drawable's equals,
     * which Drawable inherits from Object, so two beans built with separately loaded copies of one
     * image are unequal. The is-check admits no subclasses, since the class is final.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneKeyUiBean) return false
        if (phoneNumberColor != other.phoneNumberColor) return false
        if (phoneAuthColor != other.phoneAuthColor) return false
        if (selectedIconPath != other.selectedIconPath) return false
        if (unselectedIconPath != other.unselectedIconPath) return false
        if (userProtocolName != other.userProtocolName) return false
        if (privacyProtocolName != other.privacyProtocolName) return false
        if (protocolContentColor != other.protocolContentColor) return false
        if (protocolColor != other.protocolColor) return false
        if (loginBtnColorBackgroundFilePath != other.loginBtnColorBackgroundFilePath) return false
        if (loginBtnText != other.loginBtnText) return false
        if (loginBtnTextColor != other.loginBtnTextColor) return false
        if (smsLoginContentText != other.smsLoginContentText) return false
        if (smsLoginContentColor != other.smsLoginContentColor) return false
        if (smsIcon != other.smsIcon) return false
        if (secondDialogTitleText != other.secondDialogTitleText) return false
        if (secondDialogTitleColor != other.secondDialogTitleColor) return false
        if (secondDialogContentColor != other.secondDialogContentColor) return false
        if (secondDialogBtnDoneText != other.secondDialogBtnDoneText) return false
        if (secondDialogBtnDoneTextColor != other.secondDialogBtnDoneTextColor) return false
        if (secondDialogBtnDoneBackgroundFilePath != other.secondDialogBtnDoneBackgroundFilePath) return false
        if (secondDialogBtnCancelBackground != other.secondDialogBtnCancelBackground) return false
        if (secondDialogBtnCancelText != other.secondDialogBtnCancelText) return false
        if (secondDialogBtnCancelTextColor != other.secondDialogBtnCancelTextColor) return false
        return true
    }

    /**
     * Folds each property's hash into result by multiplying by 31 and adding, so position matters.
     * With only the first two properties, "a" then "b" gives 97*31+98 = 3105, while swapping them
     * gives 98*31+97 = 3135. Int overflow simply wraps. Equal beans always hash alike because
     * every property read here is also compared in equals.
     */
    override fun hashCode(): Int {
        var result = phoneNumberColor.hashCode()
        result = 31 * result + phoneAuthColor.hashCode()
        result = 31 * result + selectedIconPath.hashCode()
        result = 31 * result + unselectedIconPath.hashCode()
        result = 31 * result + userProtocolName.hashCode()
        result = 31 * result + privacyProtocolName.hashCode()
        result = 31 * result + protocolContentColor.hashCode()
        result = 31 * result + protocolColor.hashCode()
        result = 31 * result + loginBtnColorBackgroundFilePath.hashCode()
        result = 31 * result + loginBtnText.hashCode()
        result = 31 * result + loginBtnTextColor.hashCode()
        result = 31 * result + smsLoginContentText.hashCode()
        result = 31 * result + smsLoginContentColor.hashCode()
        result = 31 * result + smsIcon.hashCode()
        result = 31 * result + secondDialogTitleText.hashCode()
        result = 31 * result + secondDialogTitleColor.hashCode()
        result = 31 * result + secondDialogContentColor.hashCode()
        result = 31 * result + secondDialogBtnDoneText.hashCode()
        result = 31 * result + secondDialogBtnDoneTextColor.hashCode()
        result = 31 * result + secondDialogBtnDoneBackgroundFilePath.hashCode()
        result = 31 * result + secondDialogBtnCancelBackground.hashCode()
        result = 31 * result + secondDialogBtnCancelText.hashCode()
        result = 31 * result + secondDialogBtnCancelTextColor.hashCode()
        return result
    }

    /**
     * Prints every property by name. The Drawable entries show whatever their own toString
     * returns, and unset body properties print nothing after the equals sign.
     */
    override fun toString(): String {
        return "OneKeyUiBean(phoneNumberColor=$phoneNumberColor" +
            ", phoneAuthColor=$phoneAuthColor, selectedIconPath=$selectedIconPath" +
            ", unselectedIconPath=$unselectedIconPath, userProtocolName=$userProtocolName" +
            ", privacyProtocolName=$privacyProtocolName, protocolContentColor=$protocolContentColor" +
            ", protocolColor=$protocolColor, loginBtnColorBackgroundFilePath=$loginBtnColorBackgroundFilePath" +
            ", loginBtnText=$loginBtnText, loginBtnTextColor=$loginBtnTextColor" +
            ", smsLoginContentText=$smsLoginContentText, smsLoginContentColor=$smsLoginContentColor" +
            ", smsIcon=$smsIcon, secondDialogTitleText=$secondDialogTitleText" +
            ", secondDialogTitleColor=$secondDialogTitleColor, secondDialogContentColor=$secondDialogContentColor" +
            ", secondDialogBtnDoneText=$secondDialogBtnDoneText, secondDialogBtnDoneTextColor=$secondDialogBtnDoneTextColor" +
            ", secondDialogBtnDoneBackgroundFilePath=$secondDialogBtnDoneBackgroundFilePath" +
            ", secondDialogBtnCancelBackground=$secondDialogBtnCancelBackground, secondDialogBtnCancelText=$secondDialogBtnCancelText" +
            ", secondDialogBtnCancelTextColor=$secondDialogBtnCancelTextColor)"
    }
}
