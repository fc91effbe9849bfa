package shotdata

import com.quarolia.zsxc.R

/**
 * Header templates drawn above the collage; headValue is the header layout (0 = no header).
 * id, value and index all equal the ordinal.
 */
enum class HeadType(val headValue: Int, val label: String, val iconRes: Int = 0) {
    NONE(0, "无"),
    ATTENDANCE(R.layout.layout_box_head_kqdk, "考勤打卡"),
    ENGINEERING(R.layout.layout_box_head_gcjl, "工程记录"),
    DUTY_PATROL(R.layout.layout_box_head_zqxl, "执勤巡逻"),
    MEETING(R.layout.layout_box_head_hyjl, "会议记录"),
    LIVE(R.layout.layout_box_head_xctp, "现场拍照"),
    INNER_EXAM(R.layout.layout_box_head_nbzj, "内部自检"),
    CUSTOMER_VISIT(R.layout.layout_box_head_khbf, "客户拜访"),
    WORK_REPORT(R.layout.layout_box_head_gzhb, "工作汇报");

    val id: Int get() = ordinal
    val value: Int get() = ordinal
    val index: Int get() = ordinal
}
