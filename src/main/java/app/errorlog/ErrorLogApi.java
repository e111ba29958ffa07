/*
 * Declares one remote operation, bound by its @RpcOperation name, taking and returning a string.
 */
package app.errorlog;

import rpc.RpcOperation;

public interface ErrorLogApi {
    @RpcOperation("alipay.security.errorLog.collect")
    String collect(String data);
}
