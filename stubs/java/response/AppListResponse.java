// Stand-in for a message type of the Alipay security SDK's RPC (the SDK cannot be had); app/vkey names it, no member is used.
package response;

public class AppListResponse {
}
