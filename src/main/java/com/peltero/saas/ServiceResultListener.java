package com.peltero.saas;

import com.peltero.saas.consts.AuthErrorType;

/**
 * Exactly one of success or fail is expected per request.
 */
public interface ServiceResultListener {

	void success(String token);

	/**
	 * 业务失败or中断
	 */
	void fail(AuthErrorType authErrorType, String errorCode, String result);

}
