/*
 * Declares two remote operations bound by @RpcOperation names: one sends a StaticDataRequest, the
 * other a string returning an AppListResponse.
 */
package app.vkey;

import request.StaticDataRequest;
import response.AppListResponse;
import response.StaticDataResponse;
import rpc.RpcOperation;

public interface AppDataApi {
    @RpcOperation("alipay.security.vkeyDFP.staticData.report")
    StaticDataResponse reportStaticData(StaticDataRequest request);

    @RpcOperation("alipay.security.vkeyDFP.appList.get")
    AppListResponse getAppList(String data);
}
