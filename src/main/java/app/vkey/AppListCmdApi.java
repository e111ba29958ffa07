/*
 * Declares paired get and reGet remote operations under one appListCmd name prefix, both mapping
 * AppListCmdRequest to AppListCmdResponse.
 */
package app.vkey;

import request.AppListCmdRequest;
import response.AppListCmdResponse;
import rpc.RpcOperation;

public interface AppListCmdApi {
    @RpcOperation("alipay.security.vkeyDFP.appListCmd.get")
    AppListCmdResponse getAppListCmd(AppListCmdRequest request);

    @RpcOperation("alipay.security.vkeyDFP.appListCmd.reGet")
    AppListCmdResponse reGetAppListCmd(AppListCmdRequest request);
}
