/*
 * Runs an account lookup through AccountManager for the given accountId.
 */
package app.belnotor

import account.AccountManager

/**
 * 账户查询任务
 */
class AccountQueryJob(private val accountId: Int) {
    
    suspend fun run(): Any? {
        return AccountManager.queryAccount(accountId)
    }
}
