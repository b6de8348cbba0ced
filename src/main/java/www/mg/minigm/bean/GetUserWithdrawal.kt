package www.mg.minigm.bean

//历史提现
data class GetUserWithdrawal (
    var down_time:Int? =null,
)
