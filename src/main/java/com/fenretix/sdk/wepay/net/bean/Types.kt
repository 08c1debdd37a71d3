package com.fenretix.sdk.wepay.net.bean

/** Outcome passed to WalletPay.WalletPayCallback, by name. */
enum class Status { SUCCESS, FAIL, PROCESS, CANCEL }

/** The business that WalletPay.evoke starts. */
enum class AuthType { APP_PAY, ONLINE_PAY, RED_PACKET, TRANSFER, RECHARGE, WITHHOLDING, ACCESS_SAFETY, ACCESS_CARDlIST, AUTO_CHECK_CER }

enum class PayAuthType { PAY_PASSWORD, FACE_SCAN }

enum class TransferPaytype { BALANCE, BANK_CARD }

object CardType {
    const val BALANCE = "BALANCE"
}

object ErrorCode {
    /** Wrong pay password. */
    const val EJ0000302 = "EJ0000302"
    /** Face not recognised. */
    const val EJ0000312 = "EJ0000312"
    /** Notice only, e.g. balance too low. */
    const val EJ0000120 = "EJ0000120"
    /** A bank card must be bound first. */
    const val EJ0000121 = "EJ0000121"
}

object OlinePayStatus {
    const val SUCCESS = "SUCCESS"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
}

object RedEnvelopeStatus {
    const val SEND = "SEND"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
}

object TransferStatus {
    const val SEND = "SEND"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
}
