/*
 * Live-detection service that checks nothing beyond the reqNo that startService verifies, and tags
 * its results TYPE_LIVE.
 */
package com.peltero.saas;

import com.peltero.saas.consts.ServiceType;

import java.util.Map;

class LivePersonService extends BasePersonService {

	@Override
	protected boolean checkParamSuccess(Map<String, String> params, ServiceResultListener serviceResultListener) {
		return true;
	}

	@Override
	protected ServiceType getServiceType() {
		return ServiceType.TYPE_LIVE;
	}
}
