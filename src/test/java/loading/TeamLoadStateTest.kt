package loading

import app.util.GsonHolder
import com.google.gson.reflect.TypeToken
import com.product.base.network.BaseResponse
import com.quarolia.zsxc.network.entity.TeamUserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import request.BusinessException
import result.AdConfigResult

class TeamLoadStateTest {
    private fun response(json: String): BaseResponse<TeamUserInfo> =
        GsonHolder.gson.fromJson(json, object : TypeToken<BaseResponse<TeamUserInfo>>() {}.type)

    private fun load(json: String): List<AdConfigResult<TeamUserInfo?>> {
        val states = mutableListOf<AdConfigResult<TeamUserInfo?>>()
        runBlocking { launchLoad(this, { response(json) }, { states.add(it) }).join() }
        return states
    }

    @Test
    fun status9203IsABusinessErrorCarryingTheCode() {
        val states = load("""{"ret":9203}""")
        assertTrue(states[0] is AdConfigResult.Loading)
        val error = (states[1] as AdConfigResult.Error).throwable
        assertTrue(error is BusinessException)
        assertEquals(9203, error.message?.toInt())
    }

    @Test
    fun successMapsTheTeamAndItsMembers() {
        val states = load(
            """{"ret":200,"result":{"token":"t1","userInfo":{"id":7,"teamNickname":"me","teamVipExpireTime":-1},
            "teamInfo":{"name":"A","isOwner":1,"maxMembers":20,"owner":{"id":7,"teamNickname":"me"},
            "members":[{"id":8,"teamNickname":"m1","avatar":"u"}]}}}"""
        )
        val info = (states[1] as AdConfigResult.Success).data!!
        assertEquals("t1", info.token)
        assertEquals(-1L, info.userInfo.teamVipExpireTime)
        assertEquals(1, info.teamInfo.isOwner())
        assertEquals(20, info.teamInfo.maxMembers)
        assertEquals(listOf(8L), info.teamInfo.members.map { it.id })
        assertEquals("m1", info.teamInfo.members[0].teamNickname)
        assertNull(load("""{"ret":200}""").let { (it[1] as AdConfigResult.Success).data })
    }
}
