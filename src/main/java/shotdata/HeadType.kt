package shotdata

import com.quarolia.zsxc.R

/**
 * Header templates drawn above the collage; headValue is the header layout (0 = no header).
 * id, value and index all equal the ordinal.
 */
enum class HeadType(val headValue: Int, val label: String, val iconRes: Int) {
    NONE(0, "无", R.drawable.ic_head_none),
    ATTENDANCE(R.layout.layout_box_head_kqdk, "考勤打卡", R.drawable.ic_head_kqdk),
    ENGINEERING(R.layout.layout_box_head_gcjl, "工程记录", R.drawable.ic_head_gcjl),
    DUTY_PATROL(R.layout.layout_box_head_zqxl, "执勤巡逻", R.drawable.ic_head_zqxl),
    MEETING(R.layout.layout_box_head_hyjl, "会议记录", R.drawable.ic_head_hyjl),
    LIVE(R.layout.layout_box_head_xctp, "现场拍照", R.drawable.ic_head_xctp),
    INNER_EXAM(R.layout.layout_box_head_nbzj, "内部自检", R.drawable.ic_head_nbzj),
    CUSTOMER_VISIT(R.layout.layout_box_head_khbf, "客户拜访", R.drawable.ic_head_khbf),
    WORK_REPORT(R.layout.layout_box_head_gzhb, "工作汇报", R.drawable.ic_head_gzhb);

    val id: Int get() = ordinal
    val value: Int get() = ordinal
    val index: Int get() = ordinal
}
